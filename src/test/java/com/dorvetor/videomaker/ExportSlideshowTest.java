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
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import app.audio.AudioMergeCallback;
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
 * Job 3 from the editor's Save to the export screen, the music and move steps that follow the
 * frames (job 3), the export quality (job 13) and what follows an export: watch, share, make
 * another (job 16). The frames need GL and a video encoder, which the host lacks: there the export
 * ends in ERROR, and the tests hand the steps after it a video they made with ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportSlideshowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SlideshowEditorTest editorTest = new SlideshowEditorTest();
    private File video;
    private File audio;

    @Before
    public void setUp() throws Exception {
        editorTest.folder = folder;
        editorTest.servePhotos();
        // The host's part: Robolectric's StatFs has no free space unless told.
        ShadowStatFs.registerStats(MediaFiles.externalStorageDir, 1_000_000, 500_000, 500_000);
        video = new File(folder.getRoot(), "frames.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x320:rate=25:duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath());
        audio = new File(folder.getRoot(), "song.m4a");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=5", "-c:a", "aac", audio.getPath());
    }

    static String ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-nostdin", "-hide_banner"));
        command.addAll(List.of(args));
        return run(command);
    }

    static String run(List<String> command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) out.append(line).append('\n');
        }
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString();
    }

    static double seconds(File media) throws Exception {
        return Double.parseDouble(run(List.of("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", media.getPath())).trim());
    }

    static double meanVolume(File media) throws Exception {
        String out = ffmpeg("-i", media.getPath(), "-af", "volumedetect", "-f", "null", "-");
        String tail = out.substring(out.indexOf("mean_volume:") + 12);
        return Double.parseDouble(tail.substring(0, tail.indexOf("dB")).trim());
    }

    /** Waits in real time (ffmpeg runs outside) while the app's time passes too. */
    static void waitUntil(long seconds, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    ExportSlideshowActivity exportFromEditor(EditSlideshowActivity editor) throws Exception {
        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        return (ExportSlideshowActivity) AppStart.Screens.openNext(editor);
    }

    @Test
    public void saveOpensTheExportWhichRendersEveryFrameAsFarAsTheHostAllows() throws Exception {
        EditSlideshowActivity editor = editorTest.openEditor(0, 1, 2);
        ExportSlideshowActivity export = exportFromEditor(editor);
        ExportSlideShowViewModel viewModel = export.getViewModel();
        // Three slides of 2 s with two transitions of 1 s.
        assertEquals(8000, viewModel.slideShow.durationMs);
        waitUntil(10, () -> viewModel.state.getValue() == ExportState.ERROR);
        // Every frame was drawn (GL is a no-op on the host): the status shows the last slide. The
        // host's encoder (a surface without GL behind it) then never ends its stream.
        assertEquals(editor.getViewModel().slideShow.slides.get(2).getImagePath(), viewModel.statusText.getValue());
        TextView guide = export.findViewById(R.id.tvGuide);
        assertEquals(app.getString(R.string.txt_error_generate_video_failed), guide.getText().toString());
    }

    @Test
    public void backDuringTheExportAsksThenCancelsIt() throws Exception {
        ExportSlideshowActivity export = exportFromEditor(editorTest.openEditor(0, 1, 2));
        ExportSlideShowViewModel viewModel = export.getViewModel();
        assertEquals(ExportState.EXPORTING, viewModel.state.getValue());
        export.getOnBackPressedDispatcher().onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.mes_cancel_export_video), ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        SlideshowEditorTest.click(confirm.findViewById(R.id.btnOk));
        assertTrue(viewModel.cancelled);
        assertTrue(export.isFinishing());
    }

    @Test
    public void chosenQualityIsStoredAndSizesTheExport() throws Exception {
        EditSlideshowActivity editor = editorTest.openEditor(0, 1);
        SlideshowEditorTest.click(editor.findViewById(R.id.btnChangeQuality));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.exportSeekBar);
        seekBar.setProgress(VideoQuality.FULL_HD_1080P.ordinal());
        assertEquals(app.getString(R.string.info_guide_full_hd_video), ((TextView) dialog.findViewById(R.id.tvInfo)).getText().toString());
        assertEquals(VideoQuality.FULL_HD_1080P.ordinal(), ((MyApp) app).appConfig.getQuality());
        dialog.dismiss();
        ExportSlideshowActivity export = exportFromEditor(editor);
        SlideShowSaveData data = export.getViewModel().dataSlideShowSave;
        assertEquals(1080, data.outputWidth);
        assertEquals(1080, data.outputHeight);
    }

    @Test
    public void musicIsTrimmedSpedUpAndSetToVolumeThenMergedAndMovedAfterTenSeconds() throws Exception {
        long start = System.currentTimeMillis();
        SlideShow show = new SlideShow();
        SlideShowSaveData data = new SlideShowSaveData(app);
        ExportSlideShowViewModel viewModel = new ExportSlideShowViewModel(show, data, ((MyApp) app).appConfig, new ExoPlayerVideo(app));
        waitUntil(10, () -> viewModel.state.getValue() == ExportState.ERROR);
        // The frames ended where the host has no encoder; the made video stands in for them.
        viewModel.cancelled = false;
        show.durationMs = 3000;
        MusicItem music = new MusicItem("", audio.getPath(), "song", 5000L, 1000L, 4000L, null, 0, false);
        data.speed = 2f;
        data.volume = 0.5f;
        MusicItem[] sped = new MusicItem[1];
        ExportSlideShowViewModel.trimAudioSpeed(music, viewModel, item -> { sped[0] = (MusicItem) item; return null; });
        waitUntil(10, () -> sped[0] != null);
        assertEquals(1.5, seconds(new File(sped[0].getPath())), 0.1);
        MusicItem[] quieter = new MusicItem[1];
        ExportSlideShowViewModel.trimAudioVolume(music, viewModel, item -> { quieter[0] = (MusicItem) item; return null; });
        waitUntil(10, () -> quieter[0] != null);
        assertEquals(3.0, seconds(new File(quieter[0].getPath())), 0.1);
        assertEquals(meanVolume(audio) - 6.0, meanVolume(new File(quieter[0].getPath())), 1.0);

        new AudioMergeCallback(viewModel, sped[0].getPath()).invoke(video.getPath());
        waitUntil(20, () -> viewModel.state.getValue() == ExportState.SUCCESS);
        assertTrue(System.currentTimeMillis() - start >= 10_000);
        File result = new File(viewModel.getFinalPath());
        assertEquals(new File(StoragePaths.outputDir), result.getParentFile());
        String streams = run(List.of("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", result.getPath()));
        assertTrue(streams, streams.contains("video") && streams.contains("audio"));
        assertEquals(2.0, seconds(result), 0.2);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(result.toString()));
        assertEquals(0, new File(StoragePaths.tempExportDir).listFiles().length);
    }

    @Test
    public void afterTheExportTheVideoCanBeWatchedSharedOrAnotherMade() throws Exception {
        // Instagram is installed, Facebook is not.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(instagram, launcher);

        ExportSlideshowActivity export = exportFromEditor(editorTest.openEditor(0, 1));
        ExportSlideShowViewModel viewModel = export.getViewModel();
        waitUntil(10, () -> viewModel.state.getValue() == ExportState.ERROR);
        viewModel.cancelled = false;
        new AudioMergeCallback(viewModel, audio.getPath()).invoke(video.getPath());
        waitUntil(20, () -> viewModel.state.getValue() == ExportState.SUCCESS);
        // The host's part: on a device the Download folder lies in external storage; Robolectric
        // keeps the two apart.
        File external = new File(StoragePaths.vendorDir).getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(external.toPath());
        String uri = "content://com.dorvetor.videomaker.fileprovider/external/"
                + external.toPath().relativize(new File(viewModel.getFinalPath()).toPath());

        SlideshowEditorTest.click(export.findViewById(R.id.ivPlay));
        Intent watch = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals(uri, watch.getData().toString());

        SlideshowEditorTest.click(export.findViewById(R.id.groupInstagram));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        SlideshowEditorTest.click(export.findViewById(R.id.groupFacebook));
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana",
                shadowOf(app).getNextStartedActivity().getData().toString());

        SlideshowEditorTest.click(export.findViewById(R.id.groupMore));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        SlideshowEditorTest.click(export.findViewById(R.id.btnMakeAnother));
        Intent another = shadowOf(app).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), another.getComponent().getClassName());
        assertTrue((another.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(export.isFinishing());
    }
}
