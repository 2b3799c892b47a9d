/*
 * Robolectric tests for the audio export screen. Each test makes a 6 s video with a 440 Hz tone
 * through ffmpeg and opens ExportAudioActivity with a DataVideoCut in the "key_bundle" extra. Most
 * tests then poll the main looper until the view model leaves EXPORTING. They check the MP3's
 * folder, name and length, back during export, the rating prompt after two saved files, preview
 * replay, setting the default ringtone after the write-settings grant, and sharing through the
 * file provider. idleUntil is the wait they share: it advances the looper's clock and sleeps so
 * background work can catch up.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.model.DataVideoCut;
import com.dorvetor.videomaker.model.VideoItem;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;

import androidx.activity.ComponentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.dialog.RateAppDialog;
import app.media.StoragePaths;
import app.state.ExportState;
import config.AppConfig;

/** Jobs 21 and 22 on the export screen: the MP3 of the chosen span, ringtone and share. */
@RunWith(RobolectricTestRunner.class)
public class ExportAudioTest {

    /**
     * A fresh folder for each test holds the generated video, so no test reads another's input.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** AppOpsManager.OP_WRITE_SETTINGS (hidden). */
    private static final int OP_WRITE_SETTINGS = 23;

    private final Application app = RuntimeEnvironment.getApplication();

    /** A 6 s video with a 440 Hz tone. */
    private File videoWithSound() throws Exception {
        // The -shortest flag ends the file with its shorter stream; both inputs last 6 s, so video
        // and tone end together.
        return ExtractAudioTest.ffmpeg(new File(temp.newFolder("Movies"), "tone.mp4"), "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=6", "-shortest", "-c:v", "libx264", "-c:a", "aac");
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after at most 300 rounds, about 30 s of looper time, and returns quietly; the
        // caller's next assertion then reports the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets work off the main thread progress between the fake clock steps.
            Thread.sleep(50);
        }
    }

    /** Opens the export screen for 1.0 s to 3.5 s of the video and waits for the MP3. */
    private ExportAudioActivity export(File video) throws Exception {
        Bundle bundle = new Bundle();
        // The cut runs from 1000 to 3500 ms, so the expected MP3 length is 3500 - 1000 = 2500 ms,
        // which the duration test checks.
        bundle.putParcelable("extra_video", new DataVideoCut(new VideoItem(6000, 0, "tone", video.getPath(), false), 1000, 3500));
        Intent intent = new Intent(app, ExportAudioActivity.class).putExtra("key_bundle", bundle);
        ExportAudioActivity screen = (ExportAudioActivity) AppStart.Screens.open(intent);
        // Waits for any state but EXPORTING, then asserts SUCCESS, so an export that fails shows
        // up as a failed assertion rather than a timeout.
        idleUntil(() -> screen.getViewModel().state.getValue() != ExportState.EXPORTING);
        assertEquals(ExportState.SUCCESS, screen.getViewModel().state.getValue());
        return screen;
    }

    @Test
    public void exportWritesAnMp3OfTheChosenSpan() throws Exception {
        File output = new File(export(videoWithSound()).getViewModel().getOutputPath());

        assertEquals(new File(StoragePaths.musicVideoMakerDir), output.getParentFile());
        // The name is "audio_", 8 digits, "_", 4 digits, an optional " (n)" suffix and ".mp3", for
        // example audio_12345678_0930 (2).mp3.
        assertTrue(output.getName(), output.getName().matches("audio_\\d{8}_\\d{4}( \\(\\d+\\))?\\.mp3"));
        long duration = MediaStoreFiles.durationMillis(output);
        // Allows the decoded length to differ from the 2500 ms span by less than 150 ms.
        assertTrue("duration " + duration, Math.abs(duration - 2500) < 150);
    }

    /** Back while the MP3 is being made asks first; confirming stops the export and closes with RESULT_OK. */
    @Test
    public void confirmedBackWhileExportingStopsTheExport() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_video", new DataVideoCut(new VideoItem(6000, 0, "tone", videoWithSound().getPath(), false), 1000, 3500));
        ExportAudioActivity screen = (ExportAudioActivity) AppStart.Screens.open(new Intent(app, ExportAudioActivity.class).putExtra("key_bundle", bundle));
        // The screen is opened without waiting, so back is pressed while the export is still
        // running.
        assertEquals(ExportState.EXPORTING, screen.getViewModel().state.getValue());
        SettingsAndPremiumTest.click(screen, R.id.ivBack);
        // performClick returns true only when the button has a click listener, so this also checks
        // that OK is wired.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Job 29: each saved MP3 counts, and leaving Home after the second asks for a rating. */
    @Test
    public void leavingHomeAfterTwoSavedFilesAsksForARating() throws Exception {
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
        File video = videoWithSound();
        export(video);
        export(video);
        // Each successful export adds one to the count that a new AppConfig reads back: two
        // exports give 2.
        assertEquals(2, new AppConfig(app).getFileCreation());

        ComponentActivity home = (ComponentActivity) SettingsAndPremiumTest.openHome();
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RateAppDialog);
        assertTrue(prompt.isShowing());
        // Back on Home shows the rating dialog instead of closing Home.
        assertFalse(home.isFinishing());
    }

    /** The preview plays the MP3 to its end, stops there at 0, and Play plays it again. */
    @Test
    public void previewReplaysAfterItsEnd() throws Exception {
        ExportAudioActivity screen = export(videoWithSound());
        ExportAudioViewModel model = screen.getViewModel();
        ImageView play = screen.findViewById(R.id.btnPlayPause);
        play.performClick();
        // Waits until playback passes 1000 ms, so the pause icon is checked while the preview is
        // playing.
        idleUntil(() -> model.getPositionMs().getValue() > 1000);
        assertEquals(R.drawable.ic_pause_white, EditVideoTest.icon(play));
        idleUntil(() -> !model.getPlaying().getValue());
        // An extra second of looper time lets the end-of-playback handling reset the icon and the
        // position before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_play_white, EditVideoTest.icon(play));
        assertEquals(0L, (long) model.getPositionMs().getValue());

        play.performClick();
        // Play after the end starts the player again, from position 0.
        idleUntil(() -> model.getExoPlayerVideo().isPlaying());
        assertTrue(model.getExoPlayerVideo().isPlaying());
        assertEquals(R.drawable.ic_pause_white, EditVideoTest.icon(play));
    }

    @Test
    public void setAsRingtoneAsksForWriteSettingsThenSetsTheDefaultRingtone() throws Exception {
        File video = videoWithSound();
        MediaStoreFiles.serve(new File(StoragePaths.musicVideoMakerDir));
        ExportAudioActivity screen = export(video);
        View setRingtone = screen.findViewById(R.id.btnSetRingtone);

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Marking the write-settings op as errored makes canWrite false, so the button has to ask
        // first.
        shadowOf(appOps).setMode(OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(Settings.System.canWrite(app));
        setRingtone.performClick();
        // A dialog first says why the setting is needed; Allow opens it.
        Dialog explain = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.allow_permission_system_setting, app.getString(R.string.app_name)),
                ((TextView) explain.findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(explain.isShowing());
        TextView allow = explain.findViewById(R.id.btnOk);
        assertEquals(app.getString(R.string.allow), allow.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        allow.performClick();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        // The system screen is opened for this app's own package through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), asked.getDataString());

        // The user allows it in the system screen and comes back.
        shadowOf(appOps).setMode(OP_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(Settings.System.canWrite(app));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        // Pause then resume stands in for coming back from the system screen; the default ringtone
        // is checked only after this resume.
        instrumentation.callActivityOnResume(screen);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(ringtone);
        // Serving the music folder records the rows inserted into the media store; the first row
        // is the MP3, and it must be flagged as a ringtone.
        ContentValues row = MediaStoreFiles.inserted.values().iterator().next();
        assertTrue(row.getAsBoolean("is_ringtone"));
        // Runs the main looper's pending tasks so the success toast is posted before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.msg_set_as_ring_tone_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheMp3ThroughTheFileProvider() throws Exception {
        ExportAudioActivity screen = export(videoWithSound());
        // The host's part: on a device the Download folder lies in external storage; Robolectric
        // keeps the two apart.
        File external = new File(StoragePaths.vendorDir).getParentFile().getParentFile();
        // Points Robolectric's external storage at the folder two levels above the vendor folder,
        // so the file provider can resolve the MP3's path.
        ShadowEnvironment.setExternalStorageDirectory(external.toPath());

        screen.findViewById(R.id.groupMore).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType(), send.getType().startsWith("audio/"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dorvetor.videomaker.fileprovider", stream.getAuthority());
        // The content URI's path ends with the exported file's name, which ties the shared stream
        // to this export.
        assertTrue(stream.getPath(), stream.getPath().endsWith(new File(screen.getViewModel().getOutputPath()).getName()));
    }
}
