package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.rename.ConfirmDialog;
import app.state.ExportState;
import app.ui.binding.CutVideoBinding;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.EditMusicVideoActivity;
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel;
import config.AppConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The video tools from the app's start on a video the test made with ffmpeg, served by a
 * MediaStore the test registers: replace the music (job 18), cut (job 19) and speed (job 20). The
 * output is read back with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File video;

    private File song;

    /** An 8 s 320x240 test pattern with a 440 Hz tone, and a 3 s 880 Hz song. */
    @Before
    public void serveVideo() throws Exception {
        video = videoWithSound(new File(folder.getRoot(), "Camera"), "walk.mp4", 8);
        File music = new File(folder.getRoot(), "Music");
        music.mkdirs();
        song = new File(music, "whistle.mp3");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880", "-t", "3", song.getAbsolutePath());
        MediaStoreFiles.serve(folder.getRoot());
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
    }

    /** A 320x240 test pattern with a 440 Hz tone, [seconds] long. */
    static File videoWithSound(File camera, String name, int seconds) throws Exception {
        camera.mkdirs();
        File video = new File(camera, name);
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-c:v", "libx264", "-c:a", "aac", "-shortest", video.getAbsolutePath());
        return video;
    }

    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line).append('\n');
            }
        }
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString().trim();
    }

    /** The mean volume (dB) of the file's sound near the given frequency. */
    static double toneVolume(String path, int frequency) throws Exception {
        String out = run("ffmpeg", "-nostdin", "-i", path, "-af", "bandpass=f=" + frequency + ":width_type=h:w=100,volumedetect", "-f", "null", "-");
        String tail = out.substring(out.indexOf("mean_volume:") + 12);
        return Double.parseDouble(tail.substring(0, tail.indexOf("dB")).trim());
    }

    static double durationSeconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitUntil(long seconds, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(25);
            idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle(1100);
    }

    /** From the launcher: Home, the given tool's button, the video picker, the test's video. */
    Activity openTool(int button) throws Exception {
        Activity home = AppStart.Screens.openNext(AppStart.Screens.open(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        click(home.findViewById(button));
        Activity picker = AppStart.Screens.openNext(home);
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        waitUntil(10, () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        waitUntil(10, () -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        return AppStart.Screens.openNext(picker);
    }

    /** Drags a handle of the range bar by the given time, as a finger would. */
    static void drag(CutMusicSeekBar2 bar, boolean left, long byMs) {
        // Laying out and drawing the bar places its handles.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = (left ? bar.leftRegion : bar.rightRegion).getBounds().exactCenterX();
        float y = bar.getHeight() / 2f;
        float dx = (byMs + Math.signum(byMs) * 0.5f) * bar.trackWidth / bar.totalDuration;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle(100);
    }

    /** Waits for the export screen's result and returns the saved file. */
    static String exported(Activity exportScreen) throws Exception {
        ExportVideoEffectViewModel viewModel = ((ExportVideoEffectActivity) exportScreen).getViewModel();
        waitUntil(60, () -> viewModel.state.getValue() != ExportState.EXPORTING);
        assertEquals(ExportState.SUCCESS, viewModel.state.getValue());
        assertNotNull(viewModel.getFinalPath());
        assertTrue(new File(viewModel.getFinalPath()).isFile());
        return viewModel.getFinalPath();
    }

    @Test
    public void cutBetweenTwoMarksKeepsTheMarkedSpan() throws Exception {
        CutVideoActivity cut = (CutVideoActivity) openTool(R.id.btnCut);
        CutVideoBinding binding = cut.binding;
        CutMusicSeekBar2 bar = binding.durationContainer.durationBinding.seekBar;
        drag(bar, true, 1000);
        drag(bar, false, -3000);
        long start = cut.getViewModel().minSeekTime;
        long end = cut.getViewModel().lastSeekTime;
        assertEquals(1000, start);
        assertEquals(5000, end, 50);
        // The play bar counts from the first mark: dragging it to 2 s plays from 2 s into the cut.
        SeekBar seekBar = binding.seekBar;
        SeekBar.OnSeekBarChangeListener seeking = shadowOf(seekBar).getOnSeekBarChangeListener();
        seeking.onStartTrackingTouch(seekBar);
        seeking.onProgressChanged(seekBar, 2000, true);
        seeking.onStopTrackingTouch(seekBar);
        assertEquals(start + 2000, (long) cut.getViewModel().seekState.getValue());

        click(binding.toolbar.ivApply);
        String output = exported(AppStart.Screens.openNext(cut));
        assertEquals((end - start) / 1000.0, durationSeconds(output), 0.1);
        // The saved video counts toward the rate prompt (job 29).
        assertEquals(1, new AppConfig(app).getFileCreation());
    }

    @Test
    public void doubleSpeedHalvesTheDuration() throws Exception {
        SpeedVideoActivity speed = (SpeedVideoActivity) openTool(R.id.btnSpeed);
        click(speed.binding.contentSpeed.txt20);
        assertEquals(2.0f, speed.getViewModel().speedState.getValue().getData(), 0f);

        click(speed.binding.headerMusic.applyIcon);
        String output = exported(AppStart.Screens.openNext(speed));
        assertEquals(durationSeconds(video.getPath()) / 2, durationSeconds(output), 0.1);
    }

    /**
     * From an editor's change-music button: the music picker's My songs tab, its only song, Apply;
     * the picker's result is handed back to the editor. Returns the picker.
     */
    static Activity chooseTheSongOfMySongs(Activity editor) throws Exception {
        click(editor.findViewById(R.id.imgChange));
        Activity picker = AppStart.Screens.openNext(editor);
        click(picker.findViewById(R.id.txtTab2));
        RecyclerView songs = picker.findViewById(R.id.musicRV);
        waitUntil(10, () -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 1
                && songs.findViewHolderForAdapterPosition(0) != null);
        click(songs.findViewHolderForAdapterPosition(0).itemView);
        click(picker.findViewById(R.id.tvApply));
        // The host's part: the system hands the picker's result back to the editor.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
        return picker;
    }

    @Test
    public void replacedMusicIsMixedIntoTheVideo() throws Exception {
        EditMusicVideoActivity editor = (EditMusicVideoActivity) openTool(R.id.btnMusic);
        Activity picker = chooseTheSongOfMySongs(editor);
        assertTrue(picker.isFinishing());
        assertEquals(song.getPath(), editor.getViewModel().exoPlayerEditVideo.musicItem.getPath());
        // Cancel asks before the edit is left.
        click(editor.findViewById(R.id.ivCancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog && confirm.isShowing());
        assertFalse(editor.isFinishing());
        confirm.dismiss();

        click(editor.findViewById(R.id.ivApply));
        String output = exported(AppStart.Screens.openNext(editor));
        // The 3 s song is looped under the whole 8 s video, mixed with the video's own sound: its
        // 440 Hz tone keeps its level (the song alone leaks 11 dB less into that band), and the
        // song's 880 Hz comes in on top.
        assertEquals(toneVolume(video.getPath(), 440), toneVolume(output, 440), 3.0);
        assertTrue(toneVolume(output, 880) > toneVolume(video.getPath(), 880) + 15);
        String streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration", "-of", "csv=p=0", output);
        assertTrue(streams, streams.contains("audio,"));
        for (String line : streams.split("\n")) {
            assertEquals(line, 8.0, Double.parseDouble(line.split(",")[1]), 0.2);
        }
    }
}
