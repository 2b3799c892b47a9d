/*
 * Drives the audio-extraction flow from the launcher: the home screen's button, the video picker,
 * then the cutting screen and the export screen, with ffmpeg making the test videos on the host.
 * pickVideo serves a folder to the media store and grants permissions first, because the picker's
 * grid loads asynchronously and is waited for with idleUntil. One test trims an 8 s video with
 * sound and checks the MP3's folder and length; the other picks a silent video and expects a toast
 * and no next screen.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.media.StoragePaths;
import app.rename.ConfirmDialog;
import app.state.ExportState;
import app.ui.binding.CutVideoBinding;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.activity.ExtractAudioActivity;

/** Job 21 from the app's start: the MP3 of a video's chosen span; a video without sound is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The command has four fixed words, then the inputs, then the output path last, hence the
     * length input.length + 5.
     */
    static File ffmpeg(File out, String... input) throws Exception {
        String[] command = new String[input.length + 5];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        command[3] = "-y";
        System.arraycopy(input, 0, command, 4, input.length);
        command[command.length - 1] = out.getPath();
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is drained before waitFor so ffmpeg cannot stall on a full pipe.
        process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }

    /**
     * Runs at most 300 rounds, each advancing app time by 100 ms and real time by 50 ms; it never
     * fails on its own, so callers assert the state they wanted afterwards.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** From the launcher: Home's extract-audio button, the video picker, a tap on the folder's only video. */
    private Activity pickVideo(File movies) throws Exception {
        MediaStoreFiles.serve(movies);
        // With the media permissions granted beforehand, the picker loads the folder instead of
        // asking.
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
        Activity home = AppStart.Screens.openNext(AppStart.Screens.open(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));

        home.findViewById(R.id.btnExtractAudio).performClick();
        Activity picker = AppStart.Screens.openNext(home);
        assertEquals("PickVideoActivity", AppStart.Screens.describe(picker));
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        // The grid fills only after the media query completes, so it is tapped only once it has a
        // child.
        idleUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // One more second of looper time lets the tap's work finish, which either opens the next
        // screen or shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return picker;
    }

    @Test
    public void extractsTheChosenSpanAsMp3() throws Exception {
        File movies = temp.newFolder("Camera");
        File video = ffmpeg(new File(movies, "tone.mp4"), "-f", "lavfi", "-i", "testsrc=duration=8:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=8", "-shortest", "-c:v", "libx264", "-c:a", "aac");
        ExtractAudioActivity extract = (ExtractAudioActivity) AppStart.Screens.openNext(pickVideo(movies));

        CutVideoBinding binding = extract.binding;
        // The two drags move the seek bar's ends by 1000 and -3000 ms; the span is then 4000 ms of
        // the 8 s video, within 50 ms.
        VideoToolsTest.drag(binding.durationContainer.durationBinding.seekBar, true, 1000);
        VideoToolsTest.drag(binding.durationContainer.durationBinding.seekBar, false, -3000);
        long span = extract.getViewModel().lastSeekTime - extract.getViewModel().minSeekTime;
        assertEquals(4000, span, 50);
        // Back asks before the chosen span is left.
        VideoToolsTest.click(binding.toolbar.btnBack);
        // Back from a chosen span shows a ConfirmDialog and keeps the activity open; dismissing
        // the dialog keeps the span.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(extract.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        // Apply hands the span to the audio export screen, which starts encoding on its own.
        VideoToolsTest.click(binding.toolbar.ivApply);
        ExportAudioActivity export = (ExportAudioActivity) AppStart.Screens.openNext(extract);
        idleUntil(() -> export.getViewModel().state.getValue() != ExportState.EXPORTING);
        assertEquals(ExportState.SUCCESS, export.getViewModel().state.getValue());

        File mp3 = new File(export.getViewModel().getOutputPath());
        assertEquals(new File(StoragePaths.musicVideoMakerDir), mp3.getParentFile());
        // The MP3 must last as long as the chosen span, within 0.15 s.
        assertEquals(span / 1000.0, VideoToolsTest.durationSeconds(mp3.getPath()), 0.15);
    }

    @Test
    public void videoWithoutSoundIsRefused() throws Exception {
        File movies = temp.newFolder("Camera");
        // -an writes video only, so the file has no audio stream.
        ffmpeg(new File(movies, "silent.mp4"), "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=10", "-an", "-c:v", "libx264");
        pickVideo(movies);

        assertEquals(app.getString(R.string.video_has_no_sound), ShadowToast.getTextOfLatestToast());
        // The refusal must happen at the picker, with no extraction screen started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
