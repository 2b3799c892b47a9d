/*
 * Runs My Studio from the launcher in Robolectric against real media files. makeMedia writes two
 * test videos and an mp3 with ffmpeg once per class. Before each test, putMediaInTheOutputFolders
 * empties the app's video and music folders, copies the files in with the older video dated
 * earlier, and serves both folders through MediaStoreFiles. Tests open the studio, wait for the
 * pages' adapters to fill, act on rows through laid-out views and popups, and approve MediaStore
 * write or delete requests through allowMediaStoreRequest before checking the disk.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.StoragePaths;
import app.mediapicker.BaseMediaListFragment;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.activity.MyStudioActivity;
import com.dorvetor.videomaker.activity.VideoPlayerActivity;
import com.dorvetor.videomaker.model.MediaItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs 23 to 25 from the app's start: My Studio lists the saved videos and MP3s, plays them, and
 * renames, deletes and describes a saved file. Two videos and an MP3 are made with ffmpeg in the
 * output folders; a MediaStore provider serves them (the host's part).
 */
@RunWith(RobolectricTestRunner.class)
public class MyStudioTest {
    /**
     * Class-wide folder of generated media, copied into the output folders for each test.
     */
    private static File made;

    private final Application app = RuntimeEnvironment.getApplication();
    private File videoDir;
    private File musicDir;

    @BeforeClass
    public static void makeMedia() throws Exception {
        // A temp folder apart from the output folders, so the per-test emptying leaves it alone.
        made = Files.createTempDirectory("studio").toFile();
        // 160x120 at 10 fps: 2 s for the older video and 3 s for the newer, whose duration shows
        // as 00:03.
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-pix_fmt", "yuv420p", new File(made, "video_old.mp4").getPath());
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", "-pix_fmt", "yuv420p", new File(made, "video_new.mp4").getPath());
        // 4 s of tone, shown as 00:04 by the audio player.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=4", new File(made, "audio_song.mp3").getPath());
    }

    /**
     * A nonzero exit code fails the class setup; inheritIO shows ffmpeg's errors in the test
     * output.
     */
    private static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        command.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Before
    public void putMediaInTheOutputFolders() throws Exception {
        // The folders StoragePaths holds for this run.
        videoDir = new File(StoragePaths.videoDir);
        musicDir = new File(StoragePaths.musicDir);
        // The folders are computed once per run, so each test starts from empty ones.
        for (File folder : new File[]{videoDir, musicDir}) {
            folder.mkdirs();
            for (File old : folder.listFiles()) {
                old.delete();
            }
        }
        // Dated two minutes and one minute back, so newest first gives video_new then video_old
        // whatever the copy order.
        long now = System.currentTimeMillis();
        copy("video_old.mp4", videoDir).setLastModified(now - 120_000);
        copy("video_new.mp4", videoDir).setLastModified(now - 60_000);
        copy("audio_song.mp3", musicDir);
        // The video kind picks only mp4 files and the audio kind only mp3 files, so each page sees
        // its own file type.
        MediaStoreFiles.serve(videoDir, musicDir);
        // Granted so the studio reads media without a permission dialog.
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
    }

    private File copy(String name, File folder) throws Exception {
        File target = new File(folder, name);
        // Files.copy fails if the target already exists, which the emptying above rules out.
        Files.copy(new File(made, name).toPath(), target.toPath());
        return target;
    }

    /**
     * Up to 200 rounds of 20 ms real sleep and 50 ms looper time, about 4 s of waiting and 10 s of
     * app time, then asserts, so a timeout fails the test here.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** From the launcher to Home, then My Studio through the my-video button. */
    private MyStudioActivity openStudio() throws Exception {
        // Home is the screen opened next from the launched one.
        Activity home = AppStart.Screens.openNext(AppStart.Screens.open(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        home.findViewById(R.id.btnMyVideo).performClick();
        return (MyStudioActivity) AppStart.Screens.openNext(home);
    }

    private static BaseMediaListFragment page(MyStudioActivity studio, int index) {
        // Fragment 0 is the videos page and fragment 1 the MP3 page.
        return (BaseMediaListFragment) studio.pagerAdapter.fragments.get(index);
    }

    private static List<String> titles(BaseMediaListFragment page) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : page.getMyStudioAdapter().items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /** The row's view at the given position, after the list has laid it out. */
    private static View row(BaseMediaListFragment page, int position, int id) throws Exception {
        RecyclerView list = page.binding.recyclerView;
        // A fixed 480 by 800 layout pass binds the visible rows, so the holder at the position
        // exists to be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private View popupAction(BaseMediaListFragment page, int position, int action) throws Exception {
        row(page, position, R.id.ivMore).performClick();
        // The menu opened by the more button is the latest popup window the application's shadow
        // recorded.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView().findViewById(action);
    }

    /** Answers the system's MediaStore confirmation the way a user who allows it would. */
    private static void allowMediaStoreRequest(Activity activity) {
        // The app started the request's PendingIntent for a result; dispatching RESULT_OK under
        // its request code delivers the approval to the app's registered callback.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        ((androidx.activity.ComponentActivity) activity).getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
    }

    private MyStudioActivity studioWithVideosListed() throws Exception {
        MyStudioActivity studio = openStudio();
        // Both videos are awaited, since the list fills asynchronously.
        waitUntil(() -> page(studio, 0).getMyStudioAdapter().items.size() == 2);
        return studio;
    }

    @Test
    public void myStudioListsTheSavedVideosNewestFirstAndTheMp3s() throws Exception {
        MyStudioActivity studio = studioWithVideosListed();
        // Titles drop the extension and run newest first.
        assertEquals(Arrays.asList("video_new", "video_old"), titles(page(studio, 0)));
        waitUntil(() -> page(studio, 1).getMyStudioAdapter().items.size() == 1);
        assertEquals(Arrays.asList("audio_song"), titles(page(studio, 1)));
    }

    @Test
    public void tappingAVideoPlaysItInThePlayer() throws Exception {
        MyStudioActivity studio = studioWithVideosListed();
        row(page(studio, 0), 0, R.id.layout).performClick();
        Activity player = AppStart.Screens.openNext(studio);
        assertTrue(player instanceof VideoPlayerActivity);
        assertEquals("video_new", ((TextView) player.findViewById(R.id.tvTitleVideo)).getText().toString());
        // The 3 s video.
        assertEquals("00:03", ((TextView) player.findViewById(R.id.tvDuration)).getText().toString());
        // A tap on the picture shows the controls and pauses; play starts again and the controls hide after 2 s.
        ((View) player.findViewById(R.id.header).getParent()).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.header).getVisibility());
        player.findViewById(R.id.btnPlayPause).performClick();
        // 2100 ms of looper time passes the 2 s delay before the controls hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, player.findViewById(R.id.header).getVisibility());
    }

    @Test
    public void renameChangesTheFileNameOnDisk() throws Exception {
        MyStudioActivity studio = studioWithVideosListed();
        // Row 0 is video_new, the newest.
        popupAction(page(studio, 0), 0, R.id.tvRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_text)).setText("holiday");
        rename.findViewById(R.id.btnOk).performClick();
        // The file is renamed only after the write request is approved.
        allowMediaStoreRequest(studio);

        assertTrue(new File(videoDir, "holiday.mp4").exists());
        assertFalse(new File(videoDir, "video_new.mp4").exists());
        // Read at once after approval: the renamed file keeps its place at the top.
        assertEquals(Arrays.asList("holiday", "video_old"), titles(page(studio, 0)));
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        MyStudioActivity studio = studioWithVideosListed();
        // Row 1 is video_old.
        popupAction(page(studio, 0), 1, R.id.tvDelete).performClick();
        allowMediaStoreRequest(studio);

        assertFalse(new File(videoDir, "video_old.mp4").exists());
        // After a delete the list catches up asynchronously, so it is awaited.
        waitUntil(() -> titles(page(studio, 0)).equals(Arrays.asList("video_new")));
    }

    @Test
    public void selectingAllVideosAndDeletingThemRemovesBothFiles() throws Exception {
        MyStudioActivity studio = studioWithVideosListed();
        studio.findViewById(R.id.tvSelect).performClick();
        BaseMediaListFragment videos = page(studio, 0);
        // The action mode is taken before the first tick; its title is read after.
        ActionMode mode = videos.actionMode;
        // Ticking a row counts it in the title at once.
        waitUntil(() -> videos.getMyStudioAdapter().getSelectionMode());
        row(videos, 0, R.id.layout).performClick();
        // One ticked row shows as the selected label followed by (1).
        assertEquals(studio.getString(R.string.tv_selected) + " (1)", mode.getTitle().toString());
        videos.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_select_all));
        assertEquals(2, videos.getMyStudioAdapter().getSelectedItems().size());
        // The asserts below show that the last request's approval removes both files.
        videos.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_delete));
        allowMediaStoreRequest(studio);

        assertFalse(new File(videoDir, "video_new.mp4").exists());
        assertFalse(new File(videoDir, "video_old.mp4").exists());
    }

    @Test
    public void detailsShowTheSizeAndDuration() throws Exception {
        MyStudioActivity studio = studioWithVideosListed();
        popupAction(page(studio, 0), 0, R.id.tvDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("video_new", ((TextView) details.findViewById(R.id.tvName)).getText().toString());
        assertEquals("00:03", ((TextView) details.findViewById(R.id.tvDuration)).getText().toString());
        String size = ((TextView) details.findViewById(R.id.tvSize)).getText().toString();
        // A number with dot or comma separators followed by kB.
        assertTrue(size, size.matches("[0-9.,]+ kB"));
    }

    @Test
    public void tappingAnMp3PlaysItInTheAudioPlayer() throws Exception {
        MyStudioActivity studio = openStudio();
        // txtTab2 switches to the MP3 page.
        studio.findViewById(R.id.txtTab2).performClick();
        waitUntil(() -> page(studio, 1).getMyStudioAdapter().items.size() == 1);
        row(page(studio, 1), 0, R.id.layout).performClick();
        Activity player = AppStart.Screens.openNext(studio);
        assertTrue(player instanceof AudioPlayerActivity);
        // The total time fills after the player prepares, so it is awaited: the 4 s tone reads
        // 00:04.
        waitUntil(() -> "00:04".equals(((TextView) player.findViewById(R.id.tvTotalTime)).getText().toString()));
        // The path shown is the folder, not the file.
        assertEquals(musicDir.getPath(), ((TextView) player.findViewById(R.id.tvPath)).getText().toString());
    }

    @Test
    public void anMp3BecomesTheRingtoneOnceWritingSettingsIsAllowed() throws Exception {
        MyStudioActivity studio = openStudio();
        studio.findViewById(R.id.txtTab2).performClick();
        waitUntil(() -> page(studio, 1).getMyStudioAdapter().items.size() == 1);
        row(page(studio, 1), 0, R.id.layout).performClick();
        AudioPlayerActivity player = (AudioPlayerActivity) AppStart.Screens.openNext(studio);

        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        // MODE_ERRORED makes writing system settings count as not allowed.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        player.findViewById(R.id.btnSetRington).performClick();
        // Writing system settings is not allowed yet: the app explains and offers the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The app starts the settings screen that grants this permission.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // The user allows it there and comes back.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming the player, as a return from the settings screen would, lets it
        // finish setting the ringtone.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);

        // The setting holds a content URI ending in the inserted row's id, from 1000 up.
        String ringtone = Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE);
        long id = ContentUris.parseId(Uri.parse(ringtone));
        ContentValues entry = MediaStoreFiles.inserted.get(id);
        assertEquals("audio_song", entry.getAsString("title"));
        // is_ringtone must be true in the inserted values.
        assertTrue(entry.getAsBoolean("is_ringtone"));
        // Every byte of the mp3 went into the stream registered for the new row.
        assertEquals(new File(musicDir, "audio_song.mp3").length(), MediaStoreFiles.contents.get(id).size());
    }
}
