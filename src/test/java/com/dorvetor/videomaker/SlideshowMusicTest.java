/*
 * Drives the slideshow editor's music tool end to end under Robolectric. It borrows a
 * SlideshowEditorTest instance for its photo folder, photo serving and editor opening, and that
 * class's static helpers for clicks, waits and fragment lookup. Each test opens the editor on
 * picked photos, opens the tool through openMusicTool and acts on one row of its list. It then
 * checks the view model's musicPlayer current item and selectedMusic. The trim test compares the
 * file the app cuts with the range fed to the trim sheet's bar, the picker test answers the
 * started picker activity with a result of its own, and the last test builds a 51-photo run from
 * the home screen.
 */
package com.dorvetor.videomaker;

import static com.dorvetor.videomaker.SlideshowEditorTest.click;
import static com.dorvetor.videomaker.SlideshowEditorTest.find;
import static com.dorvetor.videomaker.SlideshowEditorTest.item;
import static com.dorvetor.videomaker.SlideshowEditorTest.openTool;
import static com.dorvetor.videomaker.SlideshowEditorTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.editor2.MusicToolFragment;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import editmusic.EditMusicBottomFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 11, the slideshow editor's music tool, from the app's start: photos picked into the editor
 * (as in SlideshowEditorTest), the tool lists the bundled default tracks and the silent entry, a
 * track is chosen and trimmed in the trim sheet by ffmpeg, and the slideshow's music (what the
 * export merges) is then the shorter file.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowMusicTest {
    private final SlideshowEditorTest slideshow = new SlideshowEditorTest();

    @Before
    public void servePhotos() throws Exception {
        // The folder must exist before servePhotos writes photos into it.
        slideshow.folder.create();
        slideshow.servePhotos();
    }

    @After
    public void removePhotos() {
        // Deleting the folder also removes the song file and the Many photos that single tests
        // create under it.
        slideshow.folder.delete();
    }

    /** Opens the editor's music tool and waits until its list is filled. */
    static RecyclerView openMusicTool(EditSlideshowActivity editor) throws Exception {
        // Tool index 1 is the music tool. The fragment can be found before its adapter is filled,
        // which is why the list is awaited below.
        MusicToolFragment tool = openTool(editor, 1, MusicToolFragment.class);
        RecyclerView list = tool.getView().findViewById(R.id.rvMusic);
        // Header, the three bundled tracks (Default, Happy, Relax) and the silent entry.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        return list;
    }

    @Test
    public void chosenTrackIsTrimmedAndBecomesTheSlideshowMusic() throws Exception {
        EditSlideshowActivity editor = slideshow.openEditor(0, 1);
        EditSlideshowViewModel viewModel = editor.getViewModel();
        RecyclerView list = openMusicTool(editor);
        // Before any tap, the Default track is the selected one.
        assertEquals("Default", viewModel.selectedItem.getValue().getName());

        // Row 2 is Happy, because row 0 is the header and row 1 is Default.
        click(item(list, 2));
        MusicItem happy = viewModel.musicPlayer.getCurrentItem();
        assertEquals("Happy", happy.getName());
        // The path doubles as the failure message, so a wrong location shows in the report.
        assertTrue(happy.getPath(), happy.getPath().endsWith("/Audio/Happy.mp3") && new File(happy.getPath()).isFile());
        // The ticked row's play/pause switches the preview between playing and paused.
        boolean playing = viewModel.isPlaying.getValue();
        // The state is read before the first click, so the check holds whether or not selecting
        // the row started playback.
        click(item(list, 2).findViewById(R.id.ivPlayPause));
        assertEquals(!playing, viewModel.isPlaying.getValue());
        click(item(list, 2).findViewById(R.id.ivPlayPause));
        assertEquals(playing, viewModel.isPlaying.getValue());

        // The edit button of the ticked row opens the trim sheet; the range bar reports 2 s..5 s.
        click(item(list, 2).findViewById(R.id.btnEdit));
        // The sheet is added after the click returns, so both the fragment and its view are
        // awaited before the bar is looked up.
        waitUntil(() -> find(editor, EditMusicBottomFragment.class) != null
                && find(editor, EditMusicBottomFragment.class).getView() != null);
        EditMusicBottomFragment sheet = find(editor, EditMusicBottomFragment.class);
        CutMusicSeekBar2 bar = sheet.getView().findViewById(R.id.musicSeekBar);
        // The bar's callbacks are called directly, in the order a drag reports them: start handle,
        // then end handle, then the settled range of 2000 to 5000 ms.
        bar.getChangingStart().invoke(2000L);
        bar.getChangingEnd().invoke(5000L);
        bar.getChangeTimeRange().invoke(2000L, 5000L);
        click(sheet.getView().findViewById(R.id.ivApply));

        // The current item's path moving under a MusicSplit folder marks the cut as finished.
        waitUntil(() -> viewModel.musicPlayer.getCurrentItem().getPath().contains("/MusicSplit/"));
        MusicItem trimmed = viewModel.musicPlayer.getCurrentItem();
        File cut = new File(trimmed.getPath());
        long duration = MediaStoreFiles.durationMillis(cut);
        // The range gives 5000 − 2000 = 3000 ms. The 150 ms of slack allows for a cut file whose
        // length does not match the range to the millisecond.
        assertTrue("duration " + duration, Math.abs(duration - 3000) < 150);
        assertEquals("Happy", trimmed.getName());
        // The trimmed item's end time is the measured length of the cut file, not the 5000 ms
        // picked on the bar.
        assertEquals(duration, trimmed.getAudioEndTime());
        assertEquals(trimmed, viewModel.selectedMusic.getValue());
        // The bundled track itself stays whole.
        assertEquals(0, happy.getAudioStartTime());
        assertEquals(happy.getDuration(), happy.getAudioEndTime());
    }

    @Test
    public void silentEntryLeavesTheSlideshowWithoutMusic() throws Exception {
        EditSlideshowActivity editor = slideshow.openEditor(0, 1);
        RecyclerView list = openMusicTool(editor);

        // Row 4 is the silent entry, after the header and the three tracks.
        click(item(list, 4));

        assertTrue(editor.getViewModel().musicPlayer.getCurrentItem().isSilent());
        // Choosing silence also leaves the player field null, not only a silent current item.
        assertNull(editor.getViewModel().musicPlayer.player);
    }

    @Test
    public void headerOpensTheMusicPickerAndItsTrackBecomesTheSlideshowMusic() throws Exception {
        EditSlideshowActivity editor = slideshow.openEditor(0, 1);
        RecyclerView list = openMusicTool(editor);

        // The header's My songs tab starts MusicActivity instead of changing the list in place.
        click(item(list, 0).findViewById(R.id.tabMySongs));
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), started.getComponent().getClassName());
        // The bundle under key_bundle asks the picker to open on tab 1.
        assertEquals(1, started.getBundleExtra("key_bundle").getInt("tab_music"));

        // The picker answers as its apply does (MusicPickerTest runs the picker itself).
        File song = ExtractAudioTest.ffmpeg(slideshow.folder.newFile("song.mp3"), "-f", "lavfi", "-i", "sine=frequency=660:duration=4", "-c:a", "libmp3lame");
        MusicItem picked = new MusicItem("", song.getPath(), "song", 4000, 4000, 0, 0x40);
        // receiveResult hands the result to the editor as if MusicActivity had finished with it.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("extra_music", picked));
        // This gives the editor time to act on the result before the checks run.
        SlideshowEditorTest.idle(500);

        assertEquals(song.getPath(), editor.getViewModel().musicPlayer.getCurrentItem().getPath());
        assertEquals(picked, editor.getViewModel().selectedMusic.getValue());
        // The picked track now heads the tool's list, after the header.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void withLittleMemoryAndOver50PhotosTheSlideshowStaysSilent() throws Exception {
        List<File> many = new ArrayList<>();
        // The test makes 51 photos, one more than the 50 named in the test's title.
        for (int i = 0; i < 51; i++) {
            many.add(PhotoStore.photo(new File(slideshow.folder.getRoot(), "Many"), "p" + i + ".png", Color.CYAN));
        }
        // The grid wait below expects exactly these 51 items.
        PhotoStore.serve(many);
        // The launcher intent's screen is opened first, then the screen it starts next, which is
        // the home screen that holds groupCreateNew.
        Activity home = AppStart.Screens.openNext(AppStart.Screens.open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())));
        click(home.findViewById(R.id.groupCreateNew));
        PickPhotoActivity picker = (PickPhotoActivity) AppStart.Screens.openNext(home);
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == many.size());
        // Each photo is ticked in grid order through its row's layoutItem.
        for (int place = 0; place < many.size(); place++) {
            click(item(grid, place).findViewById(R.id.layoutItem));
        }
        click(picker.findViewById(R.id.btnNext));
        EditSlideshowActivity editor = (EditSlideshowActivity) AppStart.Screens.openNext(picker);
        // Every picked photo becomes one slide.
        assertEquals(51, editor.getViewModel().slideShow.slides.size());
        // The host's memory class (16 MB under Robolectric) is under the app's 200 MB line.
        assertTrue(((ActivityManager) editor.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() < 200);
        // Background audio is already off when the editor opens, so the current item starts
        // silent.
        assertFalse(editor.getViewModel().isAddBackgroundAudio.getValue());
        assertTrue(editor.getViewModel().musicPlayer.getCurrentItem().isSilent());

        RecyclerView list = openMusicTool(editor);
        // Choosing Happy is refused: the item stays silent and a toast with background_music_off
        // is shown.
        click(item(list, 2));
        assertTrue(editor.getViewModel().musicPlayer.getCurrentItem().isSilent());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.background_music_off),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
