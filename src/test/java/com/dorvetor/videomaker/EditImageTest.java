package com.dorvetor.videomaker;

import static com.dorvetor.videomaker.SlideshowEditorTest.click;
import static com.dorvetor.videomaker.SlideshowEditorTest.item;
import static com.dorvetor.videomaker.SlideshowEditorTest.openTool;
import static com.dorvetor.videomaker.SlideshowEditorTest.slidePaths;
import static com.dorvetor.videomaker.SlideshowEditorTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.ui.customview.StickerView;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.editor2.EditToolFragment;
import app.filter.Lut3dFragment;
import filter.ColorLookupFilter;
import app.editor2.PickStickerFragment;
import app.sticker.ListStickerFragment;
import com.dorvetor.videomaker.model.StickerInfo;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.crop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 5: from the app's start, a slideshow of two photos the test wrote; the editor's Edit opens
 * the image editor on the selected photo, which is cropped to a ratio, flipped and saved. The saved
 * JPEG is read back and the slideshow shows it in place of the old photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<File> photos = new ArrayList<>();

    @Before
    public void servePhotos() throws Exception {
        File trip = new File(folder.getRoot(), "Trip");
        photos.add(PhotoStore.photo(trip, "beach.png", Color.BLUE));
        photos.add(PhotoStore.photo(trip, "forest.jpg", Color.GREEN));
        PhotoStore.serve(photos);
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
        // The host's part: the device says it has OpenGL ES 2.0, which GPUImage asks for.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** The nearest of white and blue (a JPEG's colours are close, not exact). */
    static int near(int pixel) {
        int red = (pixel >> 16) & 0xff;
        return red > 128 ? android.graphics.Color.WHITE : android.graphics.Color.BLUE;
    }

    /** The editor's fragment of [type], its panels' pages included. */
    static <T extends Fragment> T fragment(EditImageActivity editor, Class<T> type) {
        return fragment(editor.getSupportFragmentManager().getFragments(), type);
    }

    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T page = fragment.isAdded() ? fragment(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (page != null) return page;
        }
        return null;
    }

    /** Back until the leave dialog asks (open panels close first); its button labelled [label]. */
    static android.widget.TextView leaveButton(EditImageActivity image, int label) {
        for (int i = 0; i < 4 && !(ShadowDialog.getLatestDialog() instanceof app.rename.ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            click(image.findViewById(R.id.ivBack));
        }
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave instanceof app.rename.ConfirmDialog && leave.isShowing());
        android.widget.TextView ok = leave.findViewById(R.id.btnOk);
        return ok.getText().toString().equals(image.getString(label)) ? ok : leave.findViewById(R.id.btnCancel);
    }

    EditSlideshowActivity openEditor() throws Exception {
        Activity home = AppStart.Screens.openNext(AppStart.Screens.open(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        click(home.findViewById(R.id.groupCreateNew));
        PickPhotoActivity picker = (PickPhotoActivity) AppStart.Screens.openNext(home);
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == photos.size());
        click(item(grid, 0).findViewById(R.id.layoutItem));
        click(item(grid, 1).findViewById(R.id.layoutItem));
        click(picker.findViewById(R.id.btnNext));
        return (EditSlideshowActivity) AppStart.Screens.openNext(picker);
    }

    @Test
    public void editedPhotoReplacesTheSlide() throws Exception {
        EditSlideshowActivity editor = openEditor();
        // The preview has loaded and plays (the Edit below pauses it).
        waitUntil(() -> editor.getViewModel().isPlayerReady);
        String before = slidePaths(editor).get(0);
        EditToolFragment tool = openTool(editor, 3, EditToolFragment.class);

        assertTrue(tool.getView().findViewById(R.id.tvEditImage).performClick());
        // The host's part: the slideshow editor pauses (and stops its preview) as the new screen opens.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(before, edit.getStringExtra("extra_image_path"));
        EditImageActivity image = (EditImageActivity) AppStart.Screens.open(edit);
        waitUntil(() -> image.filterInput.getBitmap() != null);
        RecyclerView tools = image.findViewById(R.id.toolRV);

        // Crop: the photo (64x48) to 3:4.
        click(item(tools, 0));
        Intent crop = shadowOf(app).getNextStartedActivity();
        UCropActivity cropper = (UCropActivity) AppStart.Screens.open(crop);
        click(cropper.getAspectRatioViews().get(1));
        click(cropper.findViewById(R.id.ivApply));
        assertTrue(cropper.isFinishing());
        String cropped = shadowOf(cropper).getResultIntent().getStringExtra(UCropActivity.EXTRA_OUTPUT_PATH);
        Bitmap cut = decode(cropped, null);
        assertEquals(3f / 4f, cut.getWidth() / (float) cut.getHeight(), 0.05f);
        shadowOf(image).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(() -> image.filterInput.getImagePath().equals(cropped));

        // Flip.
        click(item(tools, 5));
        assertEquals(180f, image.findViewById(R.id.imageEdit).getRotationY(), 0f);

        // Text: a text sticker on the photo.
        click(item(tools, 4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Hello");
        click(dialog.findViewById(R.id.ivSave));
        FrameLayout stickers = image.findViewById(R.id.stickerContainer);
        waitUntil(() -> stickers.getChildCount() == 1);
        assertTrue(stickers.getChildAt(0) instanceof StickerView);
        assertEquals("Hello", image.getEditViewModel().stickers.get(0).getTextStickerData().getText());
        // A second text, cancelled: asked first, then taken off the photo, and its panel closes.
        click(item(tools, 4));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Draft");
        click(dialog.findViewById(R.id.ivSave));
        waitUntil(() -> stickers.getChildCount() == 2 && fragment(image, app.editor.EditTextFragment.class).getView() != null
                && fragment(image, app.editor.EditTextFragment.class).stickerInfo == image.getEditViewModel().stickers.get(1));
        click(fragment(image, app.editor.EditTextFragment.class).getView().findViewById(R.id.btnCancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        waitUntil(() -> stickers.getChildCount() == 1 && !image.findViewById(R.id.frameBottomTwo).isShown());
        assertEquals(1, image.getEditViewModel().stickers.size());

        // Sticker: the sticker tool's list, its first page (the app's own stickers), the first one.
        click(item(tools, 3));
        waitUntil(() -> fragment(image, PickStickerFragment.class) != null
                && fragment(image, ListStickerFragment.class) != null
                && fragment(image, ListStickerFragment.class).getView() != null);
        RecyclerView grid = fragment(image, ListStickerFragment.class).getView().findViewById(R.id.detailStickersRV);
        click(item(grid, 0));
        waitUntil(() -> stickers.getChildCount() == 2);
        StickerInfo placed = image.getEditViewModel().stickers.get(1);
        assertTrue(placed.isSticker());
        assertEquals(placed.getId(), stickers.getChildAt(1).getId());

        // Filter: the Filter tab lists the categories of filters.json; "Color" opens its look-up
        // filters; Warm, then Cool is picked, and Cool's intensity set to 40.
        click(item(tools, 1));
        waitUntil(() -> fragment(image, Lut3dFragment.class) != null && fragment(image, Lut3dFragment.class).getView() != null);
        Lut3dFragment filters = fragment(image, Lut3dFragment.class);
        RecyclerView list = filters.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        click(item(list, 1));
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // Tapped again, Color closes (CategoryClickListener); a third tap opens it again.
        click(item(list, 1));
        assertEquals(3, list.getAdapter().getItemCount());
        click(item(list, 1));
        assertEquals(5, list.getAdapter().getItemCount());
        // The rows' thumbnails come from the app's Glide module (SvgModule), which serves each row's
        // FilterCacheModel through FilterCacheLoader (GPUImage draws it; this host has no GL for that).
        assertTrue(com.bumptech.glide.Glide.get(image).getRegistry()
                .getModelLoaders(new app.filtercache.FilterCacheModel()).get(0) instanceof app.filtercache.FilterCacheLoader);
        click(item(list, 2));
        ColorLookupFilter warm = (ColorLookupFilter) image.filterInput.getLut3dFilter();
        assertEquals("warm", image.filterInput.getFilterParam().getId());
        click(item(list, 3));
        assertEquals("cool", image.filterInput.getFilterParam().getId());
        // The highlight moves from Warm to Cool.
        assertEquals(android.view.View.VISIBLE, item(list, 3).findViewById(R.id.imvSelected).getVisibility());
        assertEquals(android.view.View.GONE, item(list, 2).findViewById(R.id.imvSelected).getVisibility());
        ColorLookupFilter cool = (ColorLookupFilter) image.filterInput.getLut3dFilter();
        assertNotSame(warm, cool);
        // The look-up images differ: black maps to a warm and a cool black.
        assertNotEquals(warm.getBitmap().getPixel(0, 0), cool.getBitmap().getPixel(0, 0));
        android.widget.SeekBar intensity = filters.getView().findViewById(R.id.intensity);
        assertEquals(android.view.View.VISIBLE, intensity.getVisibility());
        assertEquals(100, intensity.getProgress());
        android.widget.SeekBar.OnSeekBarChangeListener drag = shadowOf(intensity).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(intensity);
        intensity.setProgress(40);
        drag.onStopTrackingTouch(intensity);
        assertEquals("40", ((android.widget.TextView) filters.getView().findViewById(R.id.intensity_value)).getText().toString());
        // The save runs the photo through filterInput.getFilter(): Cool at 0.4 comes first.
        jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter saving =
                ((jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup) image.filterInput.getFilter()).getFilters().get(0);
        assertSame(cool, saving);
        assertEquals(0.4f, cool.intensity, 0.001f);
        assertEquals("cool", image.filterInput.getFilterParam().getId());
        // Another category opened, Done, and the Filter tab opened again: it opens Cool's category.
        click(item(list, 4));
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        click(image.findViewById(R.id.btnDone));
        // The panel slid out hides its fragment (EditImageBooleanCallback); the Filter tab shows it again.
        assertTrue(fragment(image, app.filter.ui.FilterCategoryFragment.class).isHidden());
        click(item(tools, 1));
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(fragment(image, app.filter.ui.FilterCategoryFragment.class).isVisible());
        assertEquals("Color", ((app.filter.FilterAdapter) list.getAdapter()).selectedCategory.getName());
        assertSame(image.filterInput.getFilterParam(), ((app.filter.FilterAdapter) list.getAdapter()).items.get(3));
        // "Original" drops the pick: Color closes and the highlight moves to Original.
        click(item(list, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(item(list, 0).findViewById(R.id.tvCategory).isSelected());

        // Save, from the leave dialog: a JPEG fitted into 1920x1920, handed back to the slideshow editor.
        android.widget.TextView save = leaveButton(image, R.string.tv_save);
        assertEquals(image.getString(R.string.tv_save), save.getText().toString());
        click(save);
        waitUntil(image::isFinishing);
        Intent result = shadowOf(image).getResultIntent();
        String saved = result.getStringExtra("extra_image_path");
        assertTrue(saved, saved.endsWith(".jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(saved, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        float scale = Math.min(1920f / cut.getWidth(), 1920f / cut.getHeight());
        assertEquals((int) (cut.getWidth() * scale), bounds.outWidth);
        assertEquals((int) (cut.getHeight() * scale), bounds.outHeight);

        // Flipped: the photo's white square (top left of the crop) is now at the top right.
        Bitmap photo = decode(saved, null);
        int y = photo.getHeight() / 3;
        assertEquals(android.graphics.Color.WHITE, near(photo.getPixel(photo.getWidth() - 20, y)));
        assertEquals(android.graphics.Color.BLUE, near(photo.getPixel(20, y)));

        // The host's part: the system destroys the finished image editor.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(image);
        shadowOf(editor).receiveResult(edit, shadowOf(image).getResultCode(), result);
        waitUntil(() -> saved.equals(slidePaths(editor).get(0)));
        assertNotEquals(before, slidePaths(editor).get(0));
    }

    @Test
    public void adjustingBrightnessReachesTheSavedFilter() throws Exception {
        EditSlideshowActivity editor = openEditor();
        waitUntil(() -> editor.getViewModel().isPlayerReady);
        EditToolFragment tool = openTool(editor, 3, EditToolFragment.class);
        assertTrue(tool.getView().findViewById(R.id.tvEditImage).performClick());
        EditImageActivity image = (EditImageActivity) AppStart.Screens.open(shadowOf(app).getNextStartedActivity());
        waitUntil(() -> image.filterInput.getBitmap() != null);

        // Adjust opens the panel on its Adjust tab; brightness, then the bar dragged to 80.
        click(item(image.findViewById(R.id.toolRV), 2));
        waitUntil(() -> image.findViewById(R.id.btnBrightness) != null && image.findViewById(R.id.btnBrightness).isShown());
        androidx.viewpager.widget.ViewPager pages = image.findViewById(R.id.viewPager);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("Adjust", pages.getAdapter().getPageTitle(1));
        click(image.findViewById(R.id.btnBrightness));
        android.widget.SeekBar bar = fragment(image, editor.adjust.AdjustFragment.class).getView().findViewById(R.id.intensity);
        android.widget.SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(80);
        drag.onStopTrackingTouch(bar);

        // The save runs the photo through filterInput.getFilter(): brightness +0.3 after the look-up filter.
        assertEquals("30", ((android.widget.TextView) fragment(image, editor.adjust.AdjustFragment.class).getView().findViewById(R.id.tvIntensityValue)).getText().toString());
        assertEquals(80, image.filterInput.getBrightness().progress);
        List<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> filters =
                ((jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup) image.filterInput.getFilter()).getFilters();
        assertEquals(2, filters.size());
        assertTrue(filters.get(1) instanceof jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter);

        // The leave dialog's Exit leaves without saving.
        android.widget.TextView exit = leaveButton(image, R.string.tv_exit);
        assertEquals(image.getString(R.string.tv_exit), exit.getText().toString());
        click(exit);
        assertTrue(image.isFinishing());
        org.junit.Assert.assertNull(shadowOf(image).getResultIntent());
    }
}
