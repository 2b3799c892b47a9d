/*
 * Drives the app under Robolectric from its launcher through the photo picker into the slideshow
 * editor, then works each editor tool and checks the result in the editor's view model and views.
 * Before each test, four photos are written in two folders, served through PhotoStore, and the
 * media permissions are granted. The static helpers share one rhythm: click performs a click and
 * then advances the main looper, waitUntil alternates real sleeps with looper time so worker
 * threads and posted tasks both progress, and item scrolls a list until the row is bound.
 * openPicker and openEditor chain screens with AppStart.Screens.openNext, and openTool finds a
 * tool's place in the bar from the page class it opens.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.editor2.DurationToolFragment;
import app.editor2.EditToolFragment;
import app.editor2.RatioToolFragment;
import app.editor2.TransitionToolFragment;
import app.enums.RatioType;
import app.lookup.LookupFilter;
import app.media.MediaFiles;
import app.slideshow.SlideshowEditFragment;
import app.state.ExportState;
import app.ui.transition.TransitionFragment;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.ExportSlideshowActivity;
import com.dorvetor.videomaker.model.FrameData;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.SlideData;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.model.ToolItem;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import transition.TransitionGroups;
import transition.TransitionNames;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job 3 up to the editor (pick photos, then the slideshow editor) and the editor's tools: photos
 * (job 4: add, sort, delete), transitions (job 6), duration (job 7) and ratio (job 8). Each runs
 * from the app's start on photos the test wrote, served by a MediaStore the test registers, and
 * reads the result back from the editor's state.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowEditorTest {
    /**
     * TemporaryFolder gives each test a fresh root and deletes the photos written under it once
     * the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The application the activities run under; its shadow grants permissions and records started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the photos in the order they are written; openPicker treats its size as the item count
     * the "All" grid must reach.
     */
    private final List<File> photos = new ArrayList<>();

    @Before
    public void servePhotos() throws Exception {
        // Three photos go under "Trip" and one under "Family", so the picker sees two folders
        // while "All" holds all four.
        File trip = new File(folder.getRoot(), "Trip");
        photos.add(PhotoStore.photo(trip, "beach.png", Color.BLUE));
        photos.add(PhotoStore.photo(trip, "forest.jpg", Color.GREEN));
        photos.add(PhotoStore.photo(trip, "sunset.png", Color.ORANGE));
        photos.add(PhotoStore.photo(new File(folder.getRoot(), "Family"), "garden.jpg", Color.RED));
        // The photos are registered before any screen opens, so the picker's first query already
        // finds them.
        PhotoStore.serve(photos);
        // Granted before the launch, so permission checks made by the screens opened later
        // succeed.
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
    }

    /** Lets app time pass (past the click debounce) while background loads finish. */
    static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls at most 200 times, each round sleeping 25 ms of real time for worker threads and then
     * 50 ms of looper time, so it gives up after about 5 s of wall time and 10 s of looper time;
     * the condition is checked once more after the loop so that a last-round success passes.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void click(View view) {
        // performClick returns false when the view has no click listener, so a click that would do
        // nothing fails here; the 1100 ms that follow let a second click made right after this one
        // count.
        assertTrue("not clickable: " + view, view.performClick());
        idle(1100);
    }

    static View item(RecyclerView list, int position) throws InterruptedException {
        // A RecyclerView binds holders only for rows it lays out, so it scrolls first and then
        // waits for the layout pass that waitUntil's idling runs.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the launcher: Home, "create new", the picker. */
    PickPhotoActivity openPicker() throws Exception {
        // The launch intent's activity is opened, and the screen it starts next is taken as Home.
        Activity home = AppStart.Screens.openNext(AppStart.Screens.open(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        click(home.findViewById(R.id.groupCreateNew));
        PickPhotoActivity picker = (PickPhotoActivity) AppStart.Screens.openNext(home);
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        // The album loads in the background; the test waits until the grid holds every written
        // photo, meaning all four have arrived.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == photos.size());
        return picker;
    }

    /** Picks the photos at the given places of the "All" grid and goes on to the editor. */
    EditSlideshowActivity openEditor(int... places) throws Exception {
        PickPhotoActivity picker = openPicker();
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        // Places are clicked in the order given, and that selection order becomes the slide order,
        // as the first test shows.
        for (int place : places) {
            click(item(grid, place).findViewById(R.id.layoutItem));
        }
        click(picker.findViewById(R.id.btnNext));
        return (EditSlideshowActivity) AppStart.Screens.openNext(picker);
    }

    /**
     * Reads paths from the view model's slides, in slide order, not from any view.
     */
    static List<String> slidePaths(EditSlideshowActivity editor) {
        List<String> paths = new ArrayList<>();
        for (SlideData slide : editor.getViewModel().slideShow.slides) {
            paths.add(slide.getImagePath());
        }
        return paths;
    }

    @Test
    public void pickedPhotosBecomeTheSlidesOfTheEditor() throws Exception {
        PickPhotoActivity picker = openPicker();
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        List<String> shown = new ArrayList<>();
        // The grid's order is read back from the selected album, so expectations do not depend on
        // the order the store returns photos.
        for (int i = 0; i < photos.size(); i++) {
            shown.add(picker.getViewModel().selectedAlbum.getValue().getListImage().get(i).getPath());
        }
        // Picked out of grid order (2, 0, 3) to show that slide order follows the clicks.
        click(item(grid, 2).findViewById(R.id.layoutItem));
        click(item(grid, 0).findViewById(R.id.layoutItem));
        click(item(grid, 3).findViewById(R.id.layoutItem));
        RecyclerView strip = picker.findViewById(R.id.rvSelected);
        // The selected strip holds one entry per picked photo.
        assertEquals(3, strip.getAdapter().getItemCount());

        click(picker.findViewById(R.id.btnNext));
        EditSlideshowActivity editor = (EditSlideshowActivity) AppStart.Screens.openNext(picker);

        // Expected order is the order of picking: grid places 2, 0, 3.
        List<String> expected = new ArrayList<>();
        expected.add(shown.get(2));
        expected.add(shown.get(0));
        expected.add(shown.get(3));
        assertEquals(expected, slidePaths(editor));
        // Three slides of 2 s with two 1 s transitions between them.
        assertEquals(8000, (int) editor.getViewModel().totalDuration.getValue());
    }
    /**
     * Opens a tool from the editor's tool bar and returns its page. The tool is looked up by its
     * page, as the bar gains tools while features come into the build (toolPlace is not used).
     */
    static <T extends Fragment> T openTool(EditSlideshowActivity editor, int toolPlace, Class<T> page) throws Exception {
        // Opening a tool means tapping its row in the tool bar at the place placeOf found.
        click(item(editor.findViewById(R.id.toolRV), placeOf(editor, page)));
        // The pager creates pages lazily, so this waits for the fragment to be attached and for
        // its view to exist.
        waitUntil(() -> find(editor, page) != null && find(editor, page).getView() != null);
        return find(editor, page);
    }

    /** Place in the tool bar of the tool whose page (the pager page of its ToolType) is a [page]. */
    static int placeOf(EditSlideshowActivity editor, Class<? extends Fragment> page) {
        // Cast to FragmentStateAdapter so createFragment can be called to learn which page class
        // each tool opens.
        FragmentStateAdapter pages = (FragmentStateAdapter) ((ViewPager2) editor.findViewById(R.id.toolPager)).getAdapter();
        List<ToolItem> tools = editor.toolAdapter.items;
        // Scanning from the last place backwards means that when two tools open the same page
        // class, the later one is returned.
        for (int place = tools.size() - 1; place >= 0; place--) {
            // The pager page index is the ToolType's ordinal; the fragment built here is never
            // added to a manager and serves only for the class check.
            if (page.isInstance(pages.createFragment(tools.get(place).getType().ordinal()))) {
                return place;
            }
        }
        // Fails the test when no tool in the bar opens the requested page.
        throw new AssertionError("no tool opens " + page.getSimpleName());
    }

    static <T extends Fragment> T find(EditSlideshowActivity editor, Class<T> type) {
        // Searches only the activity manager's own fragment list and returns the first match, or
        // null before the page has been added.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * One transition id per slide, in slide order, read from the view model.
     */
    static List<Integer> transitions(EditSlideshowActivity editor) {
        List<Integer> ids = new ArrayList<>();
        for (SlideData slide : editor.getViewModel().slideShow.slides) {
            ids.add(slide.getTransitionID());
        }
        return ids;
    }

    @Test
    public void nextNeedsAtLeastTwoPhotos() throws Exception {
        PickPhotoActivity picker = openPicker();
        // Only one photo (place 1) is picked before Next.
        click(item(picker.findViewById(R.id.rvImages), 1).findViewById(R.id.layoutItem));
        click(picker.findViewById(R.id.btnNext));
        assertEquals(app.getString(R.string.please_select_two_image), ShadowToast.getTextOfLatestToast());
        // No started activity means the editor was never opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void durationToolSetsHowLongEveryPhotoShows() throws Exception {
        // Three photos, so there are two transitions between slides.
        EditSlideshowActivity editor = openEditor(0, 1, 2);
        DurationToolFragment tool = openTool(editor, 1, DurationToolFragment.class);

        // The cb3 option sets every photo to 3000 ms.
        click(tool.getView().findViewById(R.id.cb3));

        assertEquals(3000, editor.getViewModel().slideShow.duration);
        // Three slides of 3 s and two 1 s transitions.
        assertEquals(11000, (int) editor.getViewModel().totalDuration.getValue());
        // The description is formatted with 3 s per photo and 11 s in all (11000 ms / 1000).
        assertEquals(app.getString(R.string.info_duration_format, 3, 11),
                ((android.widget.TextView) tool.getView().findViewById(R.id.txtDes)).getText().toString());
        // The total is shown as minutes and seconds: 11 s gives "00:11".
        assertEquals("00:11", ((android.widget.TextView) editor.findViewById(R.id.tvTotalTime)).getText().toString());
    }

    @Test
    public void ratioToolResizesEverySlide() throws Exception {
        EditSlideshowActivity editor = openEditor(0, 1, 2);
        RatioToolFragment tool = openTool(editor, 2, RatioToolFragment.class);

        // cardView2 chooses the 9:16 ratio, as the assertions below show.
        click(tool.getView().findViewById(R.id.cardView2));

        assertEquals(RatioType.RATIO_9_16, editor.getViewModel().ratioType.getValue());
        for (SlideData slide : editor.getViewModel().slideShow.slides) {
            // Each slide's canvas takes the ratio, 9 wide by 16 high.
            assertEquals(9, slide.getCanvasInfo().getRw());
            assertEquals(16, slide.getCanvasInfo().getRh());
        }
        // Only the chosen card shows its border; the first card's border is hidden.
        assertEquals(View.VISIBLE, tool.getView().findViewById(R.id.imgBorder2).getVisibility());
        assertEquals(View.GONE, tool.getView().findViewById(R.id.imgBorder1).getVisibility());
        // The preview takes the ratio, and what is drawn over it (stickers, frame) its bounds.
        View preview = editor.findViewById(R.id.slideSurfaceView);
        // The ratio reaches the preview as the ConstraintLayout dimensionRatio string "9:16".
        assertEquals("9:16", ((ConstraintLayout.LayoutParams) preview.getLayoutParams()).dimensionRatio);
        // A short idle lets layout run with the new parameters before the sizes are read.
        idle(100);
        assertTrue(preview.getHeight() > 0);
        // Width should be height × 9 / 16, allowing 1 px for integer rounding; a height of 1600
        // gives 900.
        assertEquals(preview.getHeight() * 9 / 16, preview.getWidth(), 1);
        assertEquals(preview.getWidth(), editor.findViewById(R.id.stickerContainer).getWidth());
    }

    @Test
    public void aDeletedTextLeavesThePreview() throws Exception {
        // Two photos, the fewest Next accepts.
        EditSlideshowActivity editor = openEditor(0, 1);
        StickersTest.addText(editor, "Bye");
        // The added text is the view model's only sticker, at index 0.
        StickerInfo info = editor.getViewModel().stickers.get(0);
        // Waits, using the export test's helper, until a StickerView is placed for that sticker.
        ExportSlideshowTest.waitUntil(10, () -> StickersTest.placed(editor, info) != null);
        // A tap selects it; the delete corner of the selected one takes it off (the host draws no
        // button regions, so the corner's listener is called as its tap calls it).
        StickerView view = StickersTest.placed(editor, info);
        // The view is drawn once into an offscreen bitmap of its own size before the bounds of
        // borderRegion are read, since the tap is aimed at them.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect body = view.borderRegion.getBounds();
        // ACTION_DOWN at the centre of the border region, with down time, event time and meta
        // state all zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, body.centerX(), body.centerY(), 0));
        idle(100);
        // inEdit true marks the sticker as selected, the state in which its delete corner applies.
        assertTrue(view.inEdit);
        view.operationListener.onDeleteClicked();
        idle(100);
        // Deleting removes the sticker both from the view model and from the views placed over the
        // preview.
        assertTrue(editor.getViewModel().stickers.isEmpty());
        assertNull(StickersTest.placed(editor, info));
    }

    @Test
    public void transitionToolSetsTheTransitionsBetweenSlides() throws Exception {
        EditSlideshowActivity editor = openEditor(0, 1, 2);
        // The transition tool is taken as it is when the editor opens, without tapping the tool
        // bar.
        TransitionToolFragment tool = find(editor, TransitionToolFragment.class);
        RecyclerView list = tool.getView().findViewById(R.id.rvTransition);
        // The list is filled asynchronously; 74 tiles are expected.
        waitUntil(() -> list.getAdapter().getItemCount() == 74);
        // Every tile shows its preview, assets/transitions/<name>.gif.
        for (int position = 0; position < 74; position++) {
            android.widget.ImageView preview = item(list, position).findViewById(R.id.ivTransition);
            // A GifDrawable on the tile means Glide decoded the tile's animated preview.
            waitUntil(() -> preview.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
        }

        // One transition for all: "Fade" (17) is the 16th item of 2..75.
        click(item(list, 15));
        // Choosing a single transition sets it on all three slides, including the last.
        assertEquals(java.util.Arrays.asList(17, 17, 17), transitions(editor));

        // A group: its transitions in turn.
        click(item(list, 2));
        // A group hands its ids to the slides in turn: slide i gets the group's i-th id.
        List<Integer> glitch = TransitionGroups.glitchGroup;
        assertEquals(java.util.Arrays.asList(glitch.get(0), glitch.get(1), glitch.get(2)), transitions(editor));

        // Custom: one slide at a time, in the transition panel.
        click(item(list, 1));
        // Place 1 opens the custom panel as a separate fragment.
        TransitionFragment panel = find(editor, TransitionFragment.class);
        waitUntil(() -> panel.getView() != null);
        // Selects slide 1 in the panel, then the transition at place 2, which gives that slide id
        // 15.
        click(item(panel.getView().findViewById(R.id.rvThumbnail), 1));
        click(item(panel.getView().findViewById(R.id.rvTransition), 2));
        // Only slide 1 changed; the group's ids stay on slides 0 and 2.
        assertEquals(java.util.Arrays.asList(glitch.get(0), 15, glitch.get(2)), transitions(editor));
        // Back (not the tick) puts back the transitions the panel opened with.
        click(panel.getView().findViewById(R.id.ivBack));
        assertEquals(java.util.Arrays.asList(glitch.get(0), glitch.get(1), glitch.get(2)), transitions(editor));
        // Apply-to-all leaves the last slide (no slide follows it), so back puts every slide back.
        click(item(list, 1));
        // The panel is opened again, so the test waits for a new instance with a view rather than
        // reusing the old one.
        waitUntil(() -> find(editor, TransitionFragment.class) != panel && find(editor, TransitionFragment.class).getView() != null);
        TransitionFragment again = find(editor, TransitionFragment.class);
        click(item(again.getView().findViewById(R.id.rvTransition), 2));
        // Apply-to-all asks first; the change happens only after OK in the latest dialog.
        click(again.getView().findViewById(R.id.ivApplyAll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        // Slides 0 and 1 take id 15 and the last keeps its group id.
        assertEquals(java.util.Arrays.asList(15, 15, glitch.get(2)), transitions(editor));
        click(again.getView().findViewById(R.id.ivBack));
        assertEquals(java.util.Arrays.asList(glitch.get(0), glitch.get(1), glitch.get(2)), transitions(editor));
    }

    @Test
    public void photoToolAddsPhotos() throws Exception {
        // Starts from two photos so the added one becomes the third slide.
        EditSlideshowActivity editor = openEditor(0, 1);
        EditToolFragment tool = openTool(editor, 3, EditToolFragment.class);

        click(tool.getView().findViewById(R.id.tvAddImage));
        // The tool starts the picker by intent; Robolectric only records it, so the test opens
        // that screen itself.
        Intent pick = shadowOf(app).getNextStartedActivity();
        PickPhotoActivity picker = (PickPhotoActivity) AppStart.Screens.open(pick);
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        waitUntil(() -> grid.getAdapter().getItemCount() == photos.size());
        click(item(grid, 3).findViewById(R.id.layoutItem));
        click(picker.findViewById(R.id.btnNext));
        // Opened for a result, the picker finishes instead of going on to a new editor.
        assertTrue(picker.isFinishing());
        // The picker's result is delivered to the editor under the same intent, as the system
        // would return it.
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> editor.getViewModel().slideShow.slides.size() == 3);

        // The photo at place 3 of the grid is appended after the existing two, at index 2.
        String added = picker.getViewModel().selectedAlbum.getValue().getListImage().get(3).getPath();
        assertEquals(added, slidePaths(editor).get(2));
        // The tool's thumbnail list follows the new slide count.
        assertEquals(3, tool.getThumbAdapter().getItemCount());
        // The total is worked out after the slides land, on the next pass of the main looper.
        waitUntil(() -> editor.getViewModel().totalDuration.getValue() == 8000);
        assertEquals(8000, (int) editor.getViewModel().totalDuration.getValue());
        // Add goes back to the first photo: the added photo's frame, decoded meanwhile, does not replace its frame.
        List<SlideData> slides = editor.getViewModel().slideShow.slides;
        // Waits until the added slide is decoded and the preview frame shows slide 0's bitmap.
        waitUntil(() -> slides.get(2).hasValidBitmap() && editor.getViewModel().currentFrame.getValue() != null
                && editor.getViewModel().currentFrame.getValue().getFromBitmap() == slides.get(0).renderBitmap());
        // A real sleep and an idle give any later decode time to post a frame, so the next check
        // sees whether anything replaced slide 0's.
        Thread.sleep(200);
        idle(50);
        assertSame(slides.get(0).renderBitmap(), editor.getViewModel().currentFrame.getValue().getFromBitmap());
    }

    @Test
    public void photoToolSortsPhotos() throws Exception {
        EditSlideshowActivity editor = openEditor(0, 1, 2);
        List<String> before = slidePaths(editor);
        EditToolFragment tool = openTool(editor, 3, EditToolFragment.class);

        // Sort opens a sheet fragment listing the slides as thumbnails.
        click(tool.getView().findViewById(R.id.tvSortImage));
        SlideshowEditFragment sheet = find(editor, SlideshowEditFragment.class);
        waitUntil(() -> sheet.getView() != null);
        RecyclerView thumbs = sheet.getView().findViewById(R.id.rvThumbnail);
        // The first photo is dragged behind the last one, as ItemTouchHelper reports it.
        ItemTouchHelper helper = (ItemTouchHelper) thumbs.getItemDecorationAt(0);
        // ItemTouchHelper offers no getter for its callback, so the private mCallback field is
        // read by reflection; renaming that field in the library breaks this test.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(helper);
        // Two onMove calls carry the first photo past the second and then the third, and clearView
        // ends the drag as a drop would.
        RecyclerView.ViewHolder first = thumbs.findViewHolderForAdapterPosition(0);
        drag.onMove(thumbs, first, thumbs.findViewHolderForAdapterPosition(1));
        drag.onMove(thumbs, first, thumbs.findViewHolderForAdapterPosition(2));
        drag.clearView(thumbs, first);
        // Done applies the new order to the view model.
        click(sheet.getView().findViewById(R.id.imgDone));

        // Dragging the first behind the last turns order 0,1,2 into 1,2,0.
        assertEquals(java.util.Arrays.asList(before.get(1), before.get(2), before.get(0)), slidePaths(editor));
        // After Done the bottom panel is no longer shown.
        assertFalse(editor.findViewById(R.id.frameBottomOne).isShown());
    }

    @Test
    public void photoToolDeletesThePhotoShownButKeepsTwo() throws Exception {
        EditSlideshowActivity editor = openEditor(0, 1, 2);
        List<String> before = slidePaths(editor);
        EditToolFragment tool = openTool(editor, 3, EditToolFragment.class);

        // Selects slide 1 so it is the photo shown, which delete acts on.
        click(item(tool.getView().findViewById(R.id.thumbRV), 1));
        click(tool.getView().findViewById(R.id.tvDeleteImage));
        // Delete asks first; the slide is removed only after OK.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btnOk));
        // Slide 1 is gone and the former slide 2 moves into its place.
        assertEquals(java.util.Arrays.asList(before.get(0), before.get(2)), slidePaths(editor));
        assertEquals(2, tool.getThumbAdapter().getItemCount());
        // The preview shows the photo that takes the deleted one's place.
        List<SlideData> slides = editor.getViewModel().slideShow.slides;
        // The preview now shows the bitmap of the slide at index 1, the former third photo.
        waitUntil(() -> editor.getViewModel().currentFrame.getValue().getFromBitmap() == slides.get(1).renderBitmap());

        // With two photos left, delete is refused.
        click(tool.getView().findViewById(R.id.tvDeleteImage));
        // No new dialog appears, so the latest one is still the earlier confirmation.
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        assertEquals(2, editor.getViewModel().slideShow.slides.size());
    }
    @Test
    public void previewPlaysTheSlidesInTurnAndStopsAtTheEnd() throws Exception {
        EditSlideshowActivity editor = openEditor(0, 1, 2);
        // The editor starts playing by itself once the first slides are decoded.
        waitUntil(() -> editor.getViewModel().isPlayerReady);
        View playPause = editor.findViewById(R.id.btnPlayPause);
        // Pauses any autoplay so playback starts from a known point.
        if (editor.getViewModel().isPlaying.getValue()) {
            click(playPause);
        }
        // Rewinds to slide 0 before pressing play.
        editor.getViewModel().setCurrentIndex(0);
        click(playPause);
        assertTrue(editor.getViewModel().isPlaying.getValue());

        // Slide 1 shows from 3 s (2 s of slide 0, then 1 s of transition).
        idle(2000);
        // The play click idled 1100 ms and this call 2000 ms more, about 3100 ms in all, past the
        // 3 s at which slide 1 starts.
        assertEquals(1, (int) editor.getViewModel().selectedPositionFlow.getValue());
        // Another 6000 ms brings about 9100 ms, beyond the 8000 ms total, so playback stops at the
        // end.
        idle(6000);
        assertFalse(editor.getViewModel().isPlaying.getValue());
        // The position rests at the total, 8000 ms, on the last slide, index 2.
        assertEquals(8000, (int) editor.getViewModel().currentPosition.getValue());
        assertEquals(2, (int) editor.getViewModel().selectedPositionFlow.getValue());
    }

    /**
     * The preview starts with its music (the bundled track, whose length the host's retriever
     * reads), the panel's apply-to-all gives every slide but the last one transition after
     * asking, the ratio re-seeks the preview at the new size and it plays on, and the export takes
     * each slide's frame (its bitmaps and transition) as it reaches the slide (jobs 3, 6, 8).
     */
    @Test
    public void oneTransitionForAllAndTheRatioReachTheExportedFrames() throws Exception {
        // Gives the export directory 1,000,000 blocks in all, with 500,000 free and available, so
        // the export's storage check finds room.
        ShadowStatFs.registerStats(MediaFiles.externalStorageDir, 1_000_000, 500_000, 500_000);
        EditSlideshowActivity editor = openEditor(0, 1, 2);
        EditSlideshowViewModel model = editor.getViewModel();
        // The start plays from a worker thread; the music player is used on its own thread.
        waitUntil(() -> model.isPlayerReady);
        // The music player exists once the player is ready.
        assertNotNull(model.musicPlayer.player);
        // A position above zero shows that playback has begun.
        waitUntil(() -> model.currentPosition.getValue() > 0);

        TransitionToolFragment tool = find(editor, TransitionToolFragment.class);
        RecyclerView list = tool.getView().findViewById(R.id.rvTransition);
        waitUntil(() -> list.getAdapter().getItemCount() == 74);
        // The last slide's transition is remembered, since apply-to-all leaves that slide alone.
        int lastTransition = transitions(editor).get(2);
        click(item(list, 1));
        TransitionFragment panel = find(editor, TransitionFragment.class);
        waitUntil(() -> panel.getView() != null);
        click(item(panel.getView().findViewById(R.id.rvTransition), 2));
        click(panel.getView().findViewById(R.id.ivApplyAll));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation names the transition between doubled single quotes, between the two
        // fixed strings.
        assertEquals(app.getString(R.string.tv_apply_transition) + " ''" + TransitionNames.transitionName(15) + "'' "
                + app.getString(R.string.tv_apply_transition_to_all_image), ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        click(confirm.findViewById(R.id.btnOk));
        assertEquals(java.util.Arrays.asList(15, 15, lastTransition), transitions(editor));
        // Back is sent through the dispatcher as the system back would be, and 500 ms let it
        // settle.
        editor.getOnBackPressedDispatcher().onBackPressed();
        idle(500);

        RatioToolFragment ratio = openTool(editor, 2, RatioToolFragment.class);
        // Before the ratio changes, isSeekDone is false.
        assertFalse(model.isSeekDone.getValue());
        click(ratio.getView().findViewById(R.id.cardView2));
        // The ratio change seeks the preview again; the test waits until that seek is done and
        // playback has resumed.
        waitUntil(() -> model.isSeekDone.getValue() && model.isPlaying.getValue());
        FrameData shown = model.currentFrame.getValue();
        // The shown frame's bitmap now has a 9:16 shape, within 0.01.
        assertEquals(9f / 16, (float) shown.getFromBitmap().getWidth() / shown.getFromBitmap().getHeight(), 0.01f);
        int seekedTo = model.currentPosition.getValue();
        // A position beyond the seek point shows that playback goes on after the seek.
        waitUntil(() -> model.currentPosition.getValue() > seekedTo);
        assertFalse(model.isProcessing.getValue());

        // Save opens the export screen, whose view model is taken next.
        click(editor.findViewById(R.id.btnSave));
        ExportSlideShowViewModel export = ((ExportSlideshowActivity) AppStart.Screens.openNext(editor)).getViewModel();
        // Waits, up to the helper's limit of 60, until the export leaves the EXPORTING state.
        ExportSlideshowTest.waitUntil(60, () -> export.state.getValue() != ExportState.EXPORTING);
        // After the export, the frame source holds the last frame it produced, the one for the
        // last slide.
        FrameData last = export.exporter.frameSource.frameData;
        SlideData lastSlide = model.slideShow.slides.get(2);
        // The export reused slide 2's own render bitmap, not a copy of it.
        assertSame(lastSlide.renderBitmap(), last.getFromBitmap());
        assertEquals(9f / 16, (float) last.getFromBitmap().getWidth() / last.getFromBitmap().getHeight(), 0.01f);
        assertEquals(lastTransition, last.getTransitionID());
        // The last frame carries no lookup filter.
        assertEquals(LookupFilter.NONE, last.getFromType());
    }
}
