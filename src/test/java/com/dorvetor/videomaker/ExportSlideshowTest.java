/*
 * Builds slideshows through the real screens, or straight through the export view model, and
 * checks the MP4 that the export writes with ffprobe and ffmpeg run as host processes. setUp
 * serves the editor test's photos from this test's temporary folder and writes a 5 s two-tone AAC
 * file. The static helpers (run, ffmpeg, seconds, meanVolume) wrap those processes, and the other
 * test classes also call them. waitUntil lets real time and the app's main looper advance
 * together, so work done outside the app can finish while the app's queued callbacks keep running.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import app.export.SlideShow;
import app.export.SlideShowSaveData;
import app.media.MediaFiles;
import app.media.StoragePaths;
import app.state.ExportState;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.ExportSlideshowActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

import enums.VideoQuality;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

import player.ExoPlayerVideo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job 3 from the editor's Save through the export screen to the MP4 in the output folder, with
 * the export quality (job 13) and the chosen music, then what follows an export: watch, share,
 * make another (job 16); and the music steps for a changed speed and volume. The frames are drawn
 * by the renderer stand-ins into the host's encoder and muxer (HostVideoEncoder, HostMediaMuxer).
 */
@RunWith(RobolectricTestRunner.class)
public class ExportSlideshowTest {
    /**
     * A fresh directory for each test, shared with editorTest so that the photos, the song and
     * extracted parts all live under one root that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The editor test is reused only for its helpers (serving photos, opening the editor), so it
     * must be given this folder before servePhotos runs.
     */
    private final SlideshowEditorTest editorTest = new SlideshowEditorTest();
    private File audio;

    @Before
    public void setUp() throws Exception {
        editorTest.folder = folder;
        editorTest.servePhotos();
        // The host's part: Robolectric's StatFs has no free space unless told.
        ShadowStatFs.registerStats(MediaFiles.externalStorageDir, 1_000_000, 500_000, 500_000);
        // The input tone that the music test speeds up and compares against for volume.
        audio = new File(folder.getRoot(), "song.m4a");
        // 440 Hz for 2.5 s, then 880 Hz.
        ffmpeg("-f", "lavfi", "-i", "aevalsrc=0.25*sin(2*PI*if(lt(t\\,2.5)\\,440\\,880)*t):d=5", "-c:a", "aac", audio.getPath());
    }

    static String ffmpeg(String... args) throws Exception {
        // -y lets an output be overwritten, -nostdin stops ffmpeg from waiting on console input,
        // and -hide_banner keeps the captured text short for parsing.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-nostdin", "-hide_banner"));
        command.addAll(List.of(args));
        return run(command);
    }

    static String run(List<String> command) throws Exception {
        // stderr is merged into stdout because ffmpeg writes its statistics, including
        // volumedetect's, to stderr.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            // The whole output is read before waitFor so the process cannot block on a full pipe.
            for (String line; (line = reader.readLine()) != null; ) out.append(line).append('\n');
        }
        // The collected output is the failure message, so a non-zero exit shows why ffmpeg or
        // ffprobe refused.
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString();
    }

    static double seconds(File media) throws Exception {
        // csv=p=0 prints only the bare duration, for example "8.000000", which parses directly as
        // seconds.
        return Double.parseDouble(run(List.of("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", media.getPath())).trim());
    }

    static double meanVolume(File media) throws Exception {
        // Decoding to the null muxer runs the volumedetect filter over the whole file without
        // writing anything.
        String out = ffmpeg("-i", media.getPath(), "-af", "volumedetect", "-f", "null", "-");
        // 12 is the length of "mean_volume:", so the tail begins at the number; for "mean_volume:
        // -21.3 dB" the text up to "dB" gives -21.3.
        String tail = out.substring(out.indexOf("mean_volume:") + 12);
        return Double.parseDouble(tail.substring(0, tail.indexOf("dB")).trim());
    }

    /** Waits in real time (ffmpeg runs outside) while the app's time passes too. */
    static void waitUntil(long seconds, BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms of wall time and then runs 50 ms of queued main-looper work; the
        // loop stops as soon as done is true or the real-time deadline passes.
        for (long end = System.currentTimeMillis() + seconds * 1000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Save starts the export screen; openNext returns the activity that the editor launched.
     */
    ExportSlideshowActivity exportFromEditor(EditSlideshowActivity editor) throws Exception {
        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        return (ExportSlideshowActivity) AppStart.Screens.openNext(editor);
    }

    @Test
    public void backDuringTheExportAsksThenCancelsIt() throws Exception {
        // Slides 0, 1 and 2 are opened in the editor, and the export begins as soon as its screen
        // opens, so the state is already EXPORTING.
        ExportSlideshowActivity export = exportFromEditor(editorTest.openEditor(0, 1, 2));
        ExportSlideShowViewModel viewModel = export.getViewModel();
        assertEquals(ExportState.EXPORTING, viewModel.state.getValue());
        // Back during an export must not leave the screen at once; it shows a confirmation with
        // the cancel message.
        export.getOnBackPressedDispatcher().onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.mes_cancel_export_video), ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        // Confirming both sets the view model's cancelled flag and finishes the activity.
        SlideshowEditorTest.click(confirm.findViewById(R.id.btnOk));
        assertTrue(viewModel.cancelled);
        assertTrue(export.isFinishing());
    }

    @Test
    public void savedSlideshowIsAnMp4OfTheChosenSizeWithTheMusicToWatchShareOrMakeAnother() throws Exception {
        // Instagram is installed, Facebook is not.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.MainActivity");
        // A MAIN/LAUNCHER filter makes the package manager report this package as installed and
        // launchable, while the second share target stays unknown.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(instagram, launcher);

        EditSlideshowActivity editor = editorTest.openEditor(0, 1, 2);
        SlideshowEditorTest.click(editor.findViewById(R.id.btnChangeQuality));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.exportSeekBar);
        // The seek bar's progress is the quality's ordinal, and moving it immediately writes that
        // ordinal into appConfig with no further confirmation.
        seekBar.setProgress(VideoQuality.HD_720P.ordinal());
        assertEquals(app.getString(R.string.info_guide_hd_video), ((TextView) dialog.findViewById(R.id.tvInfo)).getText().toString());
        assertEquals(VideoQuality.HD_720P.ordinal(), ((MyApp) app).appConfig.getQuality());
        dialog.dismiss();
        // The music tool's item at position 2 is expected to be the track named "Happy".
        SlideshowEditorTest.click(SlideshowEditorTest.item(SlideshowMusicTest.openMusicTool(editor), 2));
        assertEquals("Happy", editor.getViewModel().musicPlayer.getCurrentItem().getName());

        ExportSlideshowActivity export = exportFromEditor(editor);
        ExportSlideShowViewModel viewModel = export.getViewModel();
        // Three slides of 2 s with two transitions of 1 s.
        assertEquals(8000, viewModel.slideShow.durationMs);
        // A real encode of 8 s of video may take many seconds of wall time, hence the 60 s limit.
        waitUntil(60, () -> viewModel.state.getValue() != ExportState.EXPORTING);
        assertEquals(ExportState.SUCCESS, viewModel.state.getValue());
        File result = new File(viewModel.getFinalPath());
        assertEquals(new File(StoragePaths.outputDir), result.getParentFile());
        // 8 s of HD in the 1:1 ratio, with the music's sound (the looped music ends a little after).
        String streams = run(List.of("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height,duration", "-of", "csv=p=0", result.getPath()));
        // Each stream prints as codec_type,width,height,duration, so the video line proves 720 ×
        // 720 at 8.0 s.
        assertTrue(streams, streams.contains("video,720,720,8.0") && streams.contains("audio"));
        // The 0.25 s tolerance covers the audio stream running slightly past the video.
        assertEquals(8.0, seconds(result), 0.25);
        // Above -40 dB means the music was actually mixed in rather than left silent.
        assertTrue(meanVolume(result) > -40);
        // The finished file must be handed to the media scanner so that other apps can see it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(result.toString()));
        // Every frame was drawn: the status shows the last slide.
        assertEquals(editor.getViewModel().slideShow.slides.get(2).getImagePath(), viewModel.statusText.getValue());

        // The host's part: on a device the Download folder lies in external storage; Robolectric
        // keeps the two apart.
        File external = new File(StoragePaths.vendorDir).getParentFile().getParentFile();
        // Pointing external storage at the grandparent of vendorDir lets the file provider map the
        // result under its "external" root.
        ShadowEnvironment.setExternalStorageDirectory(external.toPath());
        // The expected URI keeps the path's slashes and encodes each segment, relative to that
        // external root.
        String uri = "content://com.dorvetor.videomaker.fileprovider/external/" + Uri.encode(external.toPath().relativize(result.toPath()).toString(), "/");

        SlideshowEditorTest.click(export.findViewById(R.id.ivPlay));
        // Play opens the file itself through ACTION_VIEW with the content URI rather than a file
        // path.
        Intent watch = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals(uri, watch.getData().toString());

        SlideshowEditorTest.click(export.findViewById(R.id.groupInstagram));
        // Sharing goes through a chooser; the real send intent is its EXTRA_INTENT, aimed at the
        // installed package.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // For the app that is not installed, the tap opens its store page instead of sharing.
        SlideshowEditorTest.click(export.findViewById(R.id.groupFacebook));
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana",
                shadowOf(app).getNextStartedActivity().getData().toString());

        SlideshowEditorTest.click(export.findViewById(R.id.groupMore));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // Make another returns to photo picking and clears the activities above it.
        SlideshowEditorTest.click(export.findViewById(R.id.btnMakeAnother));
        Intent another = shadowOf(app).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), another.getComponent().getClassName());
        assertTrue((another.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void musicIsSpedUpAndSetToVolumeThenMergedAndMovedAfterTenSeconds() throws Exception {
        // The wall-clock start, used to check that the export takes at least ten seconds before it
        // finishes.
        long start = System.currentTimeMillis();
        // A slideshow of 3 s whose music (1 s to 4 s of a 5 s tone) plays twice as fast at half volume.
        SlideShow show = new SlideShow();
        show.durationMs = 3000;
        SlideShowSaveData data = new SlideShowSaveData(app);
        data.outputWidth = 320;
        data.outputHeight = 320;
        // The music is 5000 ms long and plays from 1000 to 4000 ms, so 3 s of song fills the 3 s
        // show only because the speed is doubled.
        data.music = new MusicItem("", audio.getPath(), "song", 5000L, 1000L, 4000L, null, 0, false);
        data.speed = 2f;
        data.volume = 0.5f;
        // Building the view model starts the export directly, without the editor or the export
        // screen.
        ExportSlideShowViewModel viewModel = new ExportSlideShowViewModel(show, data, ((MyApp) app).appConfig, new ExoPlayerVideo(app));
        waitUntil(30, () -> viewModel.state.getValue() != ExportState.EXPORTING);
        assertEquals(ExportState.SUCCESS, viewModel.state.getValue());
        assertTrue(System.currentTimeMillis() - start >= 10_000);
        File result = new File(viewModel.getFinalPath());
        assertEquals(new File(StoragePaths.outputDir), result.getParentFile());
        String streams = run(List.of("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration", "-of", "csv=p=0", result.getPath()));
        assertTrue(streams, streams.contains("video,3.0") && streams.contains("audio"));
        // Half volume is 20·log10(0.5) ≈ -6 dB against the source, with 1 dB of tolerance for
        // encoding.
        assertEquals(meanVolume(audio) - 6.0, meanVolume(result), 1.0);
        // Twice as fast, the music's 1.5 s of 440 Hz last 0.75 s: 880 Hz plays from there (at the
        // song's speed 440 Hz would go on to 1.5 s).
        File part = new File(folder.getRoot(), "part.wav");
        // The extract from 0.85 s to 1.35 s lies after the sped-up switch at 0.75 s but before 1.5
        // s, where the switch would fall at normal speed.
        ffmpeg("-ss", "0.85", "-t", "0.5", "-i", result.getPath(), "-vn", part.getPath());
        // The 880 Hz tone must be more than 6 dB louder than the 440 Hz tone, so the higher tone
        // dominates in that window.
        assertTrue(VideoToolsTest.toneVolume(part.getPath(), 880) > VideoToolsTest.toneVolume(part.getPath(), 440) + 6);
        // After the move, no intermediate files remain in the temporary export folder.
        assertEquals(0, new File(StoragePaths.tempExportDir).listFiles().length);
    }
}
