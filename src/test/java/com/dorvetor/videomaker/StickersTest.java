/*
 * Exercises the sticker and text-sticker tools of the slideshow editor and of the video editor
 * under Robolectric, from opening the editor to the data handed to saving or export. A sticker
 * page is built in memory as a zip and served by a JDK HttpServer on a free local port, with
 * ColorUtilsKt.emptyString pointed at that server before the download is pressed. Static helpers
 * find fragments (openStickerPicker, showPage, shown with its recursive findIn, and page), map a
 * StickerInfo to its placed StickerView by view id, add a text through the text tool's dialog, and
 * move a SeekBar as a user's drag does. Each test ends by pressing save and checking the stickers,
 * their order, times and text styles in what is saved.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.editor.EditTextFragment;
import app.editor.FontFragment;
import app.editor.TextAdjustFragment;
import app.editor.TextStickerFragment;
import app.editor.TextColorFragment;
import app.editor.TextShadowFragment;
import app.editor.TextStickerFragment2;
import app.editor2.PickStickerFragment;
import app.editor2.TextToolFragment;
import app.editor2.StickerToolFragment;
import app.media.ColorUtilsKt;
import app.sticker.DurationStickerFragment;
import app.sticker.ListStickerFragment;

import android.app.Activity;

import app.ui.binding.EffectVideoBinding;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;
import com.dorvetor.videomaker.ui.customview.SelectTimeStickerView;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import adapter.StudioPagerAdapter;
import app.media.MediaFiles;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stickers (job 14) and text stickers (job 15) in the slideshow editor, from the app's start: the
 * editor is reached by picking photos the test wrote; a sticker page is downloaded from a server
 * the test runs on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    /**
     * The same rule is shared with editorTest in setUp, so the photos it serves and any files a
     * test creates are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This instance is used for its photo serving and openEditor, and its folder is swapped for
     * this class's rule in setUp.
     */
    private final SlideshowEditorTest editorTest = new SlideshowEditorTest();
    /**
     * The field is set only by serveStickerPage. It stays null in tests that download nothing,
     * hence the null check in stopServer.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // This assignment must come before servePhotos, which writes into editorTest's folder.
        editorTest.folder = folder;
        editorTest.servePhotos();
    }

    @After
    public void stopServer() {
        // A delay of zero stops the server at once, so its port and threads are released before
        // the next test.
        if (server != null) server.stop(0);
    }

    /** A zip of sticker page [page]: its folder entry S_<page>/, then s_1.png to s_<count>.png, each a plain square. */
    static byte[] stickerPage(int page, int count) throws IOException {
        // The folder entry comes first, then s_1.png up to s_count.png. For count 30 that is 31
        // entries, all under S_page/.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream at the end of the try block writes the archive's central
        // directory. toByteArray must run after that, or the bytes would not form a complete zip.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("S_" + page + "/"));
            out.closeEntry();
            for (int i = 1; i <= count; i++) {
                // Each image is a 32 by 32 magenta square, the width the first test checks on the
                // placed sticker's bitmap.
                BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
                for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, Color.MAGENTA.getRGB());
                out.putNextEntry(new ZipEntry("S_" + page + "/s_" + i + ".png"));
                // ImageIO writes straight into the zip stream, and closeEntry ends that entry
                // before the next one begins.
                ImageIO.write(image, "png", out);
                out.closeEntry();
            }
        }
        return zip.toByteArray();
    }

    /** Serves [body] at /sticker/S_<page>.zip and points the app's download base address at it. */
    void serveStickerPage(int page, byte[] body) throws IOException {
        // Port 0 lets the system choose a free port, which is read back from getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this one path has a handler, so a request for any other page gets the server's
        // not-found answer.
        server.createContext("/sticker/S_" + page + ".zip", exchange -> {
            // The exact body length is sent, so the response goes out with a Content-Length
            // instead of in chunks.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // ColorUtilsKt.emptyString receives the server's root address, ending in a slash.
        ColorUtilsKt.emptyString = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The sticker picker, opened from the sticker tool's add button. */
    static PickStickerFragment openStickerPicker(EditSlideshowActivity editor) throws Exception {
        // Tool index 6 is the sticker tool, and its viewAdd opens the picker.
        StickerToolFragment tool = SlideshowEditorTest.openTool(editor, 6, StickerToolFragment.class);
        SlideshowEditorTest.click(tool.getView().findViewById(R.id.viewAdd));
        // The picker is added after the click returns, so both the fragment and its view are
        // awaited.
        SlideshowEditorTest.waitUntil(() -> SlideshowEditorTest.find(editor, PickStickerFragment.class) != null
                && SlideshowEditorTest.find(editor, PickStickerFragment.class).getView() != null);
        return SlideshowEditorTest.find(editor, PickStickerFragment.class);
    }

    /** The picker's page [page], once the pager shows it. */
    static ListStickerFragment showPage(EditSlideshowActivity editor, PickStickerFragment picker, int page) throws Exception {
        RecyclerView categories = picker.getView().findViewById(R.id.categoryRV);
        // Clicking category row page moves the pager, and the assert checks that it did so at
        // once.
        SlideshowEditorTest.click(SlideshowEditorTest.item(categories, page));
        ViewPager pager = picker.getView().findViewById(R.id.stickerPager);
        assertEquals(page, pager.getCurrentItem());
        // A one-slot array lets the lambda hand out the fragment it finds, because the locals it
        // captures must be effectively final.
        ListStickerFragment[] shown = new ListStickerFragment[1];
        SlideshowEditorTest.waitUntil(() -> {
            for (Fragment fragment : picker.getChildFragmentManager().getFragments()) {
                // The pager can keep neighbouring pages alive, so the page is matched by its
                // currentPage, not by type alone. A page whose view is not created yet is skipped.
                if (fragment instanceof ListStickerFragment && ((ListStickerFragment) fragment).currentPage == page
                        && fragment.getView() != null) {
                    shown[0] = (ListStickerFragment) fragment;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    static StickerView placed(EditSlideshowActivity editor, StickerInfo info) {
        // Placed stickers are children of stickerContainer whose view id equals the StickerInfo's
        // id. A null result means the sticker is not placed yet, or was removed.
        ViewGroup container = editor.findViewById(R.id.stickerContainer);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getId() == info.getId()) return (StickerView) container.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aDownloadedAndABundledStickerArePlacedOnTheSlideshowAndSaved() throws Exception {
        // Page 1 is served with 30 stickers. Page 0 is the bundled one and needs no download.
        serveStickerPage(1, stickerPage(1, 30));
        MusicPickerTest.connectToInternet();
        EditSlideshowActivity editor = editorTest.openEditor(0, 1);
        PickStickerFragment picker = openStickerPicker(editor);
        ListStickerFragment page = showPage(editor, picker, 1);
        View download = page.getView().findViewById(R.id.tvDownloadFree);
        assertEquals(View.VISIBLE, download.getVisibility());

        // The download finishes in the background, so page.downloaded is polled with a longer
        // wait, 15 rather than the usual 10.
        SlideshowEditorTest.click(download);
        // The zip's entries are expected under the app's external files directory, at
        // Stickers/S_1/ with their names kept.
        File sticker = new File(app.getExternalFilesDir(null), "Stickers/S_1/s_1.png");
        ExportSlideshowTest.waitUntil(15, () -> page.downloaded);
        assertTrue(sticker.exists());
        // The download group is hidden once the files are there.
        assertEquals(View.GONE, page.getView().findViewById(R.id.groupDownload).getVisibility());

        RecyclerView grid = page.getView().findViewById(R.id.detailStickersRV);
        // Tapping the first grid cell adds a sticker, and both the view-model entry and its placed
        // view are awaited.
        SlideshowEditorTest.click(SlideshowEditorTest.item(grid, 0));
        ExportSlideshowTest.waitUntil(10, () -> editor.getViewModel().stickers.size() == 1
                && placed(editor, editor.getViewModel().stickers.get(0)) != null);
        StickerInfo info = editor.getViewModel().stickers.get(0);
        assertEquals(sticker.getPath(), info.getPath());
        assertTrue(info.isSticker());
        // It lasts the whole slideshow until its time is set.
        assertEquals(0, info.getStartTime());
        // The cast unboxes the LiveData value, so assertEquals compares two ints instead of an
        // object with a number.
        assertEquals((int) editor.getViewModel().totalDuration.getValue(), info.getEndTime());
        // 32 is the side of the squares stickerPage draws, which shows that the bitmap came from
        // the downloaded file.
        assertEquals(32, placed(editor, info).getBitmap().getWidth());

        // The new sticker's time panel: 3 seconds from the start, applied.
        ExportSlideshowTest.waitUntil(10, () -> SlideshowEditorTest.find(editor, DurationStickerFragment.class) != null
                && SlideshowEditorTest.find(editor, DurationStickerFragment.class).getView() != null);
        // The time panel opens by itself after the sticker is placed, and the wait above catches
        // it.
        View panel = SlideshowEditorTest.find(editor, DurationStickerFragment.class).getView();
        SelectTimeStickerView durations = panel.findViewById(R.id.selectTimeStickerView);
        // Check box 2 gives the 3 s choice, as the end time of 3000 ms with start 0 shows below.
        SlideshowEditorTest.click(durations.listCheckBox.get(2));
        SlideshowEditorTest.click(panel.findViewById(R.id.ivApply));
        assertEquals(0, info.getStartTime());
        assertEquals(3000, info.getEndTime());

        // A sticker of the bundled first page goes beside it.
        ListStickerFragment bundledPage = showPage(editor, picker, 0);
        // Page 0 is bundled, so its first cell can be tapped without a download.
        SlideshowEditorTest.click(SlideshowEditorTest.item(bundledPage.getView().findViewById(R.id.detailStickersRV), 0));
        // The bitmap check waits for the bundled image to load, not only for its view to be added.
        ExportSlideshowTest.waitUntil(10, () -> editor.getViewModel().stickers.size() == 2
                && placed(editor, editor.getViewModel().stickers.get(1)) != null
                && placed(editor, editor.getViewModel().stickers.get(1)).getBitmap() != null);
        StickerInfo bundled = editor.getViewModel().stickers.get(1);
        assertTrue(bundled.getPath(), bundled.getPath().contains("S_0/s_1.png"));

        // Back in the sticker tool, its list holds both; tapping the first selects it.
        SlideshowEditorTest.click(picker.getView().findViewById(R.id.imgDone));
        // Done closes the picker and leaves the sticker tool in front.
        StickerToolFragment tool = SlideshowEditorTest.find(editor, StickerToolFragment.class);
        RecyclerView chosen = tool.getView().findViewById(R.id.stickerRV);
        SlideshowEditorTest.waitUntil(() -> chosen.getAdapter().getItemCount() == 2);
        SlideshowEditorTest.click(SlideshowEditorTest.item(chosen, 0));
        // selectedId holds the tapped sticker's id, and the cast unboxes it to compare with getId.
        assertEquals(info.getId(), (int) editor.getViewModel().selectedId.getValue());

        // Saving hands both stickers, with their times, to the export.
        ShadowStatFs.registerStats(MediaFiles.externalStorageDir, 1_000_000, 500_000, 500_000);
        // The picker closed, Save is there to press again; also when the picker is closed with back.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btnSave).getVisibility());
        // The picker is opened again only to be closed with back, the second way out after which
        // Save must show.
        openStickerPicker(editor);
        editor.getOnBackPressedDispatcher().onBackPressed();
        // One second of main-looper time lets the back press finish closing the picker before Save
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btnSave).getVisibility());
        // Save is pressed with the storage stats registered above in place: 1,000,000 blocks, of
        // which 500,000 are free and available.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        List<StickerInfo> saved = editor.getViewModel().saveData.stickers;
        // Both stickers reach saveData.stickers, in the order set by the tap that selected the
        // first one.
        assertEquals(2, saved.size());
        // The selected sticker was brought to the front, so it is saved last (drawn on top).
        assertEquals(bundled.getPath(), saved.get(0).getPath());
        assertEquals(sticker.getPath(), saved.get(1).getPath());
        assertEquals(3000, saved.get(1).getEndTime());
    }

    /**
     * In the video editor: a bundled sticker from the sticker tool, and a text given another font
     * and letter spacing in the text editor, go to the export with the edit.
     */
    @Test
    public void aStickerAndAStyledTextArePlacedInTheVideoEditorAndSaved() throws Exception {
        // A 6 s clip with sound is written into a Camera folder and served as media before the
        // video editor opens on it.
        VideoToolsTest.videoWithSound(new File(folder.getRoot(), "Camera"), "beach.mp4", 6);
        MediaStoreFiles.serve(folder.getRoot());
        EffectVideoActivity editor = new EditVideoTest().openEditor();
        EffectVideoBinding binding = (EffectVideoBinding) editor.binding;
        // In the video editor, tool 4 is the sticker tool and tool 5 is the text tool.
        EditVideoTest.openTool(binding, 4);
        VideoToolsTest.click(shown(editor, StickerToolFragment.class).getView().findViewById(R.id.viewAdd));
        ListStickerFragment[] bundled = new ListStickerFragment[1];
        // On the first polls the picker may not exist yet, so an empty list is walked until it
        // appears.
        VideoToolsTest.waitUntil(10, () -> {
            PickStickerFragment picker = EditVideoTest.find(editor, PickStickerFragment.class);
            for (Fragment fragment : picker == null ? List.<Fragment>of() : picker.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ListStickerFragment && ((ListStickerFragment) fragment).currentPage == 0
                        && fragment.getView() != null) bundled[0] = (ListStickerFragment) fragment;
            }
            return bundled[0] != null;
        });
        ListStickerFragment bundledPage = bundled[0];
        SlideshowEditorTest.click(SlideshowEditorTest.item(bundledPage.getView().findViewById(R.id.detailStickersRV), 0));
        VideoToolsTest.waitUntil(10, () -> binding.stickerContainer.getChildCount() == 1);
        StickerInfo sticker = editor.getViewModel().stickers.get(0);
        assertTrue(sticker.getPath(), sticker.getPath().contains("S_0/s_1.png"));
        // The container's only child carries the sticker's id, the same link that placed() relies
        // on in the slideshow tests.
        assertEquals(sticker.getId(), binding.stickerContainer.getChildAt(0).getId());
        // Back closes the picker, and half a second of idling lets that settle.
        editor.getOnBackPressedDispatcher().onBackPressed();
        SlideshowEditorTest.idle(500);
        // Tapped again, the sticker's edit button opens its time panel again.
        StickerView placedSticker = (StickerView) binding.stickerContainer.getChildAt(0);
        // The listener is called directly to select the sticker and then press its edit button.
        placedSticker.operationListener.onStickerSelected(placedSticker);
        placedSticker.operationListener.onEditClicked();
        // frameBottomTwo showing means the time panel is back.
        VideoToolsTest.waitUntil(10, () -> binding.frameBottomTwo.isShown());
        editor.getOnBackPressedDispatcher().onBackPressed();
        SlideshowEditorTest.idle(500);

        EditVideoTest.openTool(binding, 5);
        VideoToolsTest.click(shown(editor, TextToolFragment.class).getView().findViewById(R.id.viewAdd));
        // The text tool's input is a Dialog, so it is reached through ShadowDialog and not through
        // the fragment tree.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Sunny day");
        VideoToolsTest.click(dialog.findViewById(R.id.ivSave));
        VideoToolsTest.waitUntil(10, () -> binding.stickerContainer.getChildCount() == 2);
        TextStickerData text = editor.getViewModel().stickers.get(1).getTextStickerData();
        // After the text is saved, the text editor's font page is awaited in the fragment tree.
        FontFragment fonts = shown(editor, FontFragment.class);
        // The input dialog has closed on save.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Font row 1 is DejaVuSerif-Bold.ttf.
        SlideshowEditorTest.click(SlideshowEditorTest.item(fonts.getView().findViewById(R.id.rvFonts), 1));
        assertEquals("DejaVuSerif-Bold.ttf", text.getFont());
        VideoToolsTest.click(shown(editor, EditTextFragment.class).getView().findViewById(R.id.btnAdjust));
        // drag sets progress 15 and reports it as coming from the user, so the letter spacing
        // takes exactly that value.
        drag(shown(editor, TextAdjustFragment.class).getView().findViewById(R.id.seekBarSpaceLetter), 15);
        assertEquals(15f, text.getSpacing(), 0f);
        // Edited through the keyboard tab, then applied: the editor closes on the edited text.
        VideoToolsTest.click(shown(editor, EditTextFragment.class).getView().findViewById(R.id.btnTextKeyboard));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtEnterText)).setText("Sunny days");
        VideoToolsTest.click(edit.findViewById(R.id.ivSave));
        // The latest dialog is still the one just edited, so no second dialog was opened, and it
        // is closed.
        assertTrue(ShadowDialog.getLatestDialog() == edit && !edit.isShowing());
        VideoToolsTest.click(shown(editor, EditTextFragment.class).getView().findViewById(R.id.btnApply));
        // Apply closes the editor, which hides frameBottomOne.
        assertFalse(binding.frameBottomOne.isShown());
        // Still under the Text tool, a tap keeps the text touchable, and its edit button opens the
        // text editor on it again.
        StickerView placedText = binding.stickerContainer.findViewById(editor.getViewModel().stickers.get(1).getId());
        placedText.operationListener.onStickerSelected(placedText);
        assertTrue(placedText.isEnabled());
        placedText.operationListener.onEditClicked();
        VideoToolsTest.waitUntil(10, () -> binding.frameBottomOne.isShown());
        // The editor in frameBottomOne holds this text's StickerInfo.
        assertEquals(editor.getViewModel().stickers.get(1), ((EditTextFragment) editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne)).stickerInfo);
        VideoToolsTest.click(shown(editor, EditTextFragment.class).getView().findViewById(R.id.btnApply));
        // A second text, cancelled: asked first, then removed, and the editor closes.
        VideoToolsTest.click(shown(editor, TextToolFragment.class).getView().findViewById(R.id.viewAdd));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Draft");
        VideoToolsTest.click(dialog.findViewById(R.id.ivSave));
        VideoToolsTest.waitUntil(10, () -> binding.stickerContainer.getChildCount() == 3 && binding.frameBottomOne.isShown());
        // Cancel on a new text asks first, and btnOk on that question removes the text, leaving
        // two stickers.
        VideoToolsTest.click(shown(editor, EditTextFragment.class).getView().findViewById(R.id.btnCancel));
        VideoToolsTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        VideoToolsTest.waitUntil(10, () -> binding.stickerContainer.getChildCount() == 2);
        assertEquals(2, editor.getViewModel().stickers.size());
        assertFalse(binding.frameBottomOne.isShown());

        // Save on the toolbar starts the export screen, whose view model holds the list handed
        // over.
        VideoToolsTest.click(binding.toolBar.btnSave);
        Activity exportScreen = AppStart.Screens.openNext(editor);
        List<StickerInfo> saved = ((ExportVideoEffectActivity) exportScreen).getViewModel().dataVideoEffectSave.getStickerInfoList();
        assertEquals(2, saved.size());
        // The order is kept: the sticker first, then the edited text with its font and spacing.
        // The cancelled draft is not included.
        assertEquals(sticker.getPath(), saved.get(0).getPath());
        assertEquals("Sunny days", saved.get(1).getTextStickerData().getText());
        assertEquals("DejaVuSerif-Bold.ttf", saved.get(1).getTextStickerData().getFont());
        assertEquals(15f, saved.get(1).getTextStickerData().getSpacing(), 0f);
    }

    /** The video editor's fragment of [type] (its own, or a text editor page), once its view is up. */
    static <T extends Fragment> T shown(FragmentActivity editor, Class<T> type) throws InterruptedException {
        // The one-slot array carries the result out of the lambda. The assignment inside the
        // condition both stores the result and tests it.
        Object[] found = new Object[1];
        // The search starts at the activity's fragment manager and goes down through every child
        // manager, so pages nested in the text editor are found too.
        VideoToolsTest.waitUntil(10, () -> (found[0] = findIn(editor.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    private static <T extends Fragment> T findIn(FragmentManager manager, Class<T> type) {
        // The search is depth first. A fragment is matched before its children, and only once its
        // view exists. The first match in manager order wins.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            T child = findIn(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Types [text] into the text tool's dialog and saves it; the editor opens on the new text. */
    static EditTextFragment addText(EditSlideshowActivity editor, String text) throws Exception {
        // Tool 7 of the slideshow editor is the text tool.
        TextToolFragment tool = SlideshowEditorTest.openTool(editor, 7, TextToolFragment.class);
        SlideshowEditorTest.click(tool.getView().findViewById(R.id.viewAdd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText(text);
        SlideshowEditorTest.click(dialog.findViewById(R.id.ivSave));
        // The wait covers the text editor and its font page with a view, so callers can use the
        // style pages at once.
        ExportSlideshowTest.waitUntil(10, () -> SlideshowEditorTest.find(editor, EditTextFragment.class) != null
                && page(editor, FontFragment.class) != null && page(editor, FontFragment.class).getView() != null);
        return SlideshowEditorTest.find(editor, EditTextFragment.class);
    }

    /** A style page of the text editor, once its view is up (the colour page's own pages are one level down). */
    static <T extends Fragment> T page(EditSlideshowActivity editor, Class<T> type) {
        // The search covers only the fragments under the text editor, so a text editor must
        // already be shown.
        return findIn(SlideshowEditorTest.find(editor, EditTextFragment.class).getChildFragmentManager(), type);
    }

    /** The text editor's tab [tab] is the lit one and its pager shows a page of [type]. */
    static void assertTabShows(FragmentActivity editor, int tab, Class<? extends Fragment> type) throws InterruptedException {
        View panel = shown(editor, EditTextFragment.class).getView();
        // The lit tab is told apart by its text colour being primaryColor.
        assertEquals(ContextCompat.getColor(editor, R.color.primaryColor), ((TextView) panel.findViewById(tab)).getCurrentTextColor());
        ViewPager pager = panel.findViewById(R.id.viewPager);
        // The pager's current page is fetched through StudioPagerAdapter.getItem and checked by
        // its type.
        assertTrue(type.isInstance(((StudioPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())));
    }

    @Test
    public void aTextIsAddedThenGivenAnotherFontAndColour() throws Exception {
        EditSlideshowActivity editor = editorTest.openEditor(0, 1);
        // addText returns once the font page is up, so the editor is already open on the new text.
        addText(editor, "Summer 2026");
        assertEquals(1, editor.getViewModel().stickers.size());
        StickerInfo info = editor.getViewModel().stickers.get(0);
        TextStickerData text = info.getTextStickerData();
        assertEquals("Summer 2026", text.getText());
        // A text sticker is one whose isSticker is false.
        assertTrue(!info.isSticker());
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info) != null && placed(editor, info).getBitmap() != null);
        // Each style step keeps the previous bitmap and waits for a different object, which proves
        // a redraw without comparing pixels.
        Bitmap plain = placed(editor, info).getBitmap();
        // The text tool's dialog was the only one: the editor opens none by itself.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The font page lists assets/fonts/fonts2.json; the second font is picked.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnTextFont));
        assertTabShows(editor, R.id.btnTextFont, FontFragment.class);
        FontFragment fonts = page(editor, FontFragment.class);
        RecyclerView fontList = fonts.getView().findViewById(R.id.rvFonts);
        SlideshowEditorTest.click(SlideshowEditorTest.item(fontList, 1));
        assertEquals("DejaVuSerif-Bold.ttf", text.getFont());
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != plain);

        // The colour page: the third swatch is red.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnTextColor));
        assertTabShows(editor, R.id.btnTextColor, TextStickerFragment2.class);
        ExportSlideshowTest.waitUntil(10, () -> page(editor, TextColorFragment.class) != null
                && page(editor, TextColorFragment.class).getView() != null);
        RecyclerView colours = page(editor, TextColorFragment.class).getView().findViewById(R.id.colorPicker);
        Bitmap styled = placed(editor, info).getBitmap();
        // Swatch 2 stores #F44336 as the text colour string.
        SlideshowEditorTest.click(SlideshowEditorTest.item(colours, 2));
        assertEquals("#F44336", text.getTextColor());
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != styled);
        // Its shadow tab: a shadow colour reaches the sticker.
        SlideshowEditorTest.click(page(editor, TextStickerFragment2.class).getView().findViewById(R.id.btnShadow));
        ExportSlideshowTest.waitUntil(10, () -> page(editor, TextShadowFragment.class) != null);
        Bitmap red = placed(editor, info).getBitmap();
        SlideshowEditorTest.click(SlideshowEditorTest.item(page(editor, TextShadowFragment.class).getView().findViewById(R.id.colorPicker), 2));
        String shadow = text.getShadowColor();
        // Any colour string starting with # passes, as long as the width is positive.
        assertTrue(shadow, shadow.startsWith("#") && text.getShadowWidth() > 0);
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != red);

        // The adjust page: bold.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnAdjust));
        assertTabShows(editor, R.id.btnAdjust, TextAdjustFragment.class);
        ExportSlideshowTest.waitUntil(10, () -> page(editor, TextAdjustFragment.class) != null
                && page(editor, TextAdjustFragment.class).getView() != null);
        Bitmap coloured = placed(editor, info).getBitmap();
        View adjust = page(editor, TextAdjustFragment.class).getView();
        SlideshowEditorTest.click(adjust.findViewById(R.id.textBold));
        assertTrue(text.isBold());
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != coloured);
        // The line-spacing bar sets the line height, the letter-spacing bar the letter spacing.
        Bitmap boldOnly = placed(editor, info).getBitmap();
        // The letter spacing is read before the line bar moves, to show that the line bar leaves
        // it alone.
        float letterSpacing = text.getSpacing();
        // A value of 40 on the line bar becomes a line height of 40, unchanged.
        drag(adjust.findViewById(R.id.seekBarLineSpace), 40);
        assertEquals(40f, text.getLineHeight(), 0f);
        assertEquals(letterSpacing, text.getSpacing(), 0f);
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != boldOnly);
        Bitmap lineSpaced = placed(editor, info).getBitmap();
        drag(adjust.findViewById(R.id.seekBarSpaceLetter), 15);
        assertEquals(15f, text.getSpacing(), 0f);
        assertEquals(40f, text.getLineHeight(), 0f);
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != lineSpaced);

        // The template page: the first bubble (assets/template_text) sets its own colour and font.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnStickerText));
        assertTabShows(editor, R.id.btnStickerText, TextStickerFragment.class);
        ExportSlideshowTest.waitUntil(10, () -> page(editor, TextStickerFragment.class) != null
                && page(editor, TextStickerFragment.class).getView() != null);
        Bitmap bold = placed(editor, info).getBitmap();
        RecyclerView templates = page(editor, TextStickerFragment.class).getView().findViewById(R.id.rvTemplate);
        SlideshowEditorTest.click(SlideshowEditorTest.item(templates, 0));
        // Template 0 is bubble_1.png from the app's assets, and it brings its own text colour,
        // #212121, in place of the red.
        assertEquals("file:///android_asset/template_text/bubble_1.png", text.getTextTemplateInfo().getPath());
        assertEquals("#212121", text.getTextColor());
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != bold);

        // The dialog's close (X) keeps the text.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnTextKeyboard));
        // Close (X) on the dialog leaves the text as it was.
        SlideshowEditorTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
        assertEquals("Summer 2026", text.getText());
        // The keyboard tab opens the dialog on the text (once); the edited text replaces it.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnTextKeyboard));
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.edtEnterText);
        assertEquals("Summer 2026", field.getText().toString());
        // The newline makes two lines, as getLines shows below.
        field.setText("Summer\n2027");
        Bitmap templated = placed(editor, info).getBitmap();
        SlideshowEditorTest.click(edit.findViewById(R.id.ivSave));
        assertEquals("Summer\n2027", text.getText());
        assertEquals(2, text.getLines().size());
        assertTrue(ShadowDialog.getLatestDialog() == edit && !edit.isShowing());
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info).getBitmap() != templated);

        // The time range, 1 to 3 seconds: the labels follow each handle as it is dragged; Apply
        // keeps the range and the text, and closes the editor.
        EditTextFragment panel = SlideshowEditorTest.find(editor, EditTextFragment.class);
        CutMusicSeekBar2 bar = panel.getView().findViewById(R.id.durationSeekBar);
        // Each handle is set before its callback is called, so the bar's own state matches what
        // the callbacks report.
        bar.leftTime = 1000L;
        bar.getChangingStart().invoke(1000L);
        bar.rightTime = 3000L;
        bar.getChangingEnd().invoke(3000L);
        assertEquals("00:01", ((TextView) panel.getView().findViewById(R.id.tvTimeStart)).getText().toString());
        assertEquals("00:03", ((TextView) panel.getView().findViewById(R.id.tvTimeEnd)).getText().toString());
        // The settled range of 1000 to 3000 ms is what Apply stores as the start and end times.
        bar.getChangeTimeRange().invoke(1000L, 3000L);
        SlideshowEditorTest.click(panel.getView().findViewById(R.id.btnApply));
        assertFalse(editor.findViewById(R.id.frameBottomOne).isShown());
        // Save shows again once the editor closes.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btnSave).getVisibility());
        assertEquals("Summer\n2027", text.getText());
        assertEquals(1000, info.getStartTime());
        assertEquals(3000, info.getEndTime());
        // Still under the Text tool, the text can be touched again.
        assertTrue(placed(editor, info).isEnabled());

        // A second text, cancelled: asked first, then removed, and the editor closes.
        addText(editor, "Draft");
        // The wait holds until the editor is bound to the second sticker, not the first, before
        // Cancel is pressed.
        ExportSlideshowTest.waitUntil(10, () -> editor.getViewModel().stickers.size() == 2
                && SlideshowEditorTest.find(editor, EditTextFragment.class).stickerInfo == editor.getViewModel().stickers.get(1)
                && SlideshowEditorTest.find(editor, EditTextFragment.class).getView() != null);
        StickerInfo draft = editor.getViewModel().stickers.get(1);
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, draft) != null);
        SlideshowEditorTest.click(SlideshowEditorTest.find(editor, EditTextFragment.class).getView().findViewById(R.id.btnCancel));
        // Cancel alone only asks: the draft is still there until btnOk is pressed.
        assertEquals(2, editor.getViewModel().stickers.size());
        SlideshowEditorTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertEquals(1, editor.getViewModel().stickers.size());
        assertTrue(placed(editor, draft) == null);
        assertFalse(editor.findViewById(R.id.frameBottomOne).isShown());

        // Saving hands the styled text, placed as on the preview, to the export.
        ShadowStatFs.registerStats(MediaFiles.externalStorageDir, 1_000_000, 500_000, 500_000);
        // Only the first text is saved, with every style set above; the draft is gone.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        assertEquals(1, editor.getViewModel().saveData.stickers.size());
        StickerInfo exported = editor.getViewModel().saveData.stickers.get(0);
        assertEquals("Summer\n2027", exported.getTextStickerData().getText());
        assertEquals(3000, exported.getEndTime());
        assertEquals("#212121", exported.getTextStickerData().getTextColor());
        assertEquals("DejaVuSerif-Bold.ttf", exported.getTextStickerData().getFont());
        assertEquals("file:///android_asset/template_text/bubble_1.png", exported.getTextStickerData().getTextTemplateInfo().getPath());
        assertEquals(40f, exported.getTextStickerData().getLineHeight(), 0f);
        assertEquals(15f, exported.getTextStickerData().getSpacing(), 0f);
    }

    /**
     * A text's shadow, reopened with its edit button: the shadow tab shows the offsets as set, and
     * a later blur change keeps them, also in the export.
     */
    @Test
    public void aTextsShadowKeepsItsOffsetsWhenTheTextIsReopened() throws Exception {
        EditSlideshowActivity editor = editorTest.openEditor(0, 1);
        addText(editor, "Summer 2026");
        StickerInfo info = editor.getViewModel().stickers.get(0);
        ExportSlideshowTest.waitUntil(10, () -> placed(editor, info) != null && placed(editor, info).getBitmap() != null);
        SlideshowEditorTest.click(editor.findViewById(R.id.btnTextColor));
        SlideshowEditorTest.click(page(editor, TextStickerFragment2.class).getView().findViewById(R.id.btnShadow));
        ExportSlideshowTest.waitUntil(10, () -> page(editor, TextShadowFragment.class) != null);
        // "None" keeps the colours on show; a colour shows the blur and the offsets.
        View shadowTab = page(editor, TextShadowFragment.class).getView();
        // Swatch 0 is None, so the colour list stays visible and no offset bars appear.
        SlideshowEditorTest.click(SlideshowEditorTest.item(shadowTab.findViewById(R.id.colorPicker), 0));
        assertTrue(shadowTab.findViewById(R.id.colorPicker).isShown());
        SlideshowEditorTest.click(SlideshowEditorTest.item(shadowTab.findViewById(R.id.colorPicker), 2));
        // Choosing a colour reveals the offset bars.
        assertTrue(shadowTab.findViewById(R.id.seekBarY).isShown());
        // The starting offsets, X 0 and Y 25, are stored as 0.4 times the offset.
        TextStickerData text = info.getTextStickerData();
        // The Y offset of 25 is stored as 25 × 0.4 = 10 in the shadow's dy.
        assertEquals(10f, text.getShadowDy(), 0.001f);
        SlideshowEditorTest.click(SlideshowEditorTest.find(editor, EditTextFragment.class).getView().findViewById(R.id.btnApply));
        assertFalse(editor.findViewById(R.id.frameBottomOne).isShown());

        // Its edit button opens the text editor on it again; the shadow tab shows what was set.
        StickerView placedText = placed(editor, info);
        // Selecting and then editing through the listener reopens the text editor.
        placedText.operationListener.onStickerSelected(placedText);
        placedText.operationListener.onEditClicked();
        ExportSlideshowTest.waitUntil(10, () -> editor.findViewById(R.id.btnTextColor) != null
                && page(editor, TextShadowFragment.class) != null);
        SlideshowEditorTest.click(editor.findViewById(R.id.btnTextColor));
        SlideshowEditorTest.click(page(editor, TextStickerFragment2.class).getView().findViewById(R.id.btnShadow));
        View shadowPage = page(editor, TextShadowFragment.class).getView();
        // The labels read 0 and 25, which are the stored 0 and 10 divided by 0.4.
        assertEquals("0", ((TextView) shadowPage.findViewById(R.id.tvProgressX)).getText().toString());
        assertEquals("25", ((TextView) shadowPage.findViewById(R.id.tvProgressY)).getText().toString());
        // Only the blur is changed: 30 gives width 6.02; the offsets stay.
        drag(shadowPage.findViewById(R.id.includeSeekbar).findViewById(R.id.seekBar), 30);
        SlideshowEditorTest.click(SlideshowEditorTest.find(editor, EditTextFragment.class).getView().findViewById(R.id.btnApply));

        ShadowStatFs.registerStats(MediaFiles.externalStorageDir, 1_000_000, 500_000, 500_000);
        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        TextStickerData exported = editor.getViewModel().saveData.stickers.get(0).getTextStickerData();
        // After the blur change the offsets are still 0 and 10; only the width has become 6.02.
        assertEquals(0f, exported.getShadowDx(), 0.001f);
        assertEquals(10f, exported.getShadowDy(), 0.001f);
        assertEquals(6.02f, exported.getShadowWidth(), 0.001f);
    }

    /** Moves [bar] to [progress] as a user's drag does: the bar reports it as from the user. */
    static void drag(SeekBar bar, int progress) {
        // A setProgress call from code reports fromUser as false, so the listener is also called
        // by hand with true, as it would be after a real drag.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        // 100 ms of idling lets the work started by the change run before the caller checks it.
        SlideshowEditorTest.idle(100);
    }
}
