package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.ImagePlacement;
import app.di.SingletonComponentImpl;
import app.editor2.EffectToolFragment;
import app.effect.CustomAnimEffectFragment;
import app.editor2.FrameToolFragment;
import app.enums.RatioType;
import app.fragment.frame.ListFrameFragment;
import app.media.ColorUtilsKt;
import app.media.MediaFiles;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videomaker.model.AnimItem;
import com.dorvetor.videomaker.model.FilterItem;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.ExportSlideshowActivity;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;
import com.dorvetor.videomaker.model.FrameItem;
import com.dorvetor.videomaker.ui.customview.frame.FrameCollagePuzzleView;
import com.dorvetor.videomaker.ui.customview.frame.PathData;
import com.sun.net.httpserver.HttpServer;
import download.DownloadState;
import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowStatFs;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Jobs 9 and 10 in the slideshow editor: a frame (bundled, or downloaded from the frame server)
 * and effects (an overlay, animated effects alone, chosen in the custom panel or at random) are put
 * on the slideshow, and the export takes them. The servers are a
 * local HTTP server the test starts, serving files the test made.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowDecorationsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SlideshowEditorTest editorTest = new SlideshowEditorTest();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        editorTest.folder = folder;
        editorTest.servePhotos();
        // The host's part: Robolectric's StatFs has no free space unless told.
        ShadowStatFs.registerStats(MediaFiles.externalStorageDir, 1_000_000, 500_000, 500_000);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MusicPickerTest.connectToInternet();
    }

    /** The editor with two photos, from the app's start. */
    private EditSlideshowActivity openEditor() throws Exception {
        EditSlideshowActivity editor = editorTest.openEditor(0, 1);
        // Frames now come at the display's pace as app time passes (download icons and effects
        // animate without end).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        return editor;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void serve(String path, byte[] body) {
        server.createContext("/" + path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private byte[] png(String name, String shape, String color) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.decode(color));
        if (shape.equals("circle")) graphics.fillOval(0, 0, 64, 64);
        else if (shape.equals("rounded")) graphics.fillRoundRect(0, 0, 64, 64, 16, 16);
        else graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private byte[] zip(String... namesAndShapes) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : namesAndShapes) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(png(name, name.startsWith("frame") ? "square" : "circle", "#3f51b5"));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static Fragment page(Fragment tool, int position) throws InterruptedException {
        SlideshowEditorTest.waitUntil(() -> {
            Fragment page = tool.getChildFragmentManager().findFragmentByTag("f" + position);
            return page != null && page.getView() != null;
        });
        return tool.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void frameDownloadedFromTheServerIsPutOnTheSlideshowAndExported() throws Exception {
        // The frame server: one online category with one frame, its thumbnail and its zip.
        SingletonComponentImpl.frameBaseUrl = base;
        serve("frame_categories/", ("{\"count\":1,\"results\":[{\"id\":\"7\",\"name\":\"Love\",\"logo_thumbnail_url\":\"\","
                + "\"logo_url\":\"\",\"priority\":1,\"zip_file_url\":\"\"}]}").getBytes(StandardCharsets.UTF_8));
        serve("frames/", ("{\"count\":1,\"results\":[{\"id\":31,\"image_thumbnail_url\":\"" + base + "thumb/31.png\","
                + "\"name\":\"Hearts\",\"parent_height\":2000.0,\"parent_width\":2000.0,\"zip_file_url\":\"" + base + "zip/31.zip\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        serve("thumb/31.png", png("thumb.png", "circle", "#e91e63"));
        serve("zip/31.zip", zip("frame.png", "POSITION_RIGHT_BOTTOM.png"));

        EditSlideshowActivity editor = openEditor();
        FrameToolFragment tool = SlideshowEditorTest.openTool(editor, 4, FrameToolFragment.class);
        RecyclerView categories = tool.getView().findViewById(R.id.categoryRV);
        // The bundled frames (assets/frame) come first, then the server's category.
        SlideshowEditorTest.waitUntil(() -> categories.getAdapter().getItemCount() == 2);
        ListFrameFragment offline = (ListFrameFragment) page(tool, 0);
        SlideshowEditorTest.waitUntil(() -> offline.frameDetailAdapter.getItemCount() == 1);

        SlideshowEditorTest.click(SlideshowEditorTest.item(categories, 1));
        ListFrameFragment online = (ListFrameFragment) page(tool, 1);
        RecyclerView frames = online.getView().findViewById(R.id.detailFrameRV);
        SlideshowEditorTest.waitUntil(() -> online.frameDetailAdapter.getItemCount() == 1);
        FrameItem hearts = online.frameDetailAdapter.items.get(0);
        assertEquals(DownloadState.NOT_DOWNLOAD, hearts.getStateDownload());

        // The first tap downloads and unzips the frame, the second puts it on the slideshow.
        SlideshowEditorTest.click(SlideshowEditorTest.item(frames, 0));
        SlideshowEditorTest.waitUntil(() -> hearts.getStateDownload() == DownloadState.DOWNLOADED);
        File dir = new File(app.getExternalFilesDir(null), "Frame/7/31");
        assertTrue(new File(dir, "frame.png").exists());
        assertTrue(new File(dir, "POSITION_RIGHT_BOTTOM.png").exists());
        SlideshowEditorTest.click(SlideshowEditorTest.item(frames, 0));
        FrameCollagePuzzleView view = editor.findViewById(R.id.viewFrame);
        SlideshowEditorTest.waitUntil(() -> view.items.size() == 2);
        assertEquals(31, editor.getViewModel().selectedFrame.getValue().getId());
        assertEquals("7/31", editor.getViewModel().saveData.frame);

        // Save hands the frame's parts to the export.
        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        FrameCollagePuzzleView.FrameCollagePuzzleData exported =
                (FrameCollagePuzzleView.FrameCollagePuzzleData) editor.getViewModel().saveData.puzzleInfo;
        List<String> parts = new ArrayList<>();
        for (PathData part : exported.pathDataList) parts.add(new File(part.imageUrl).getName());
        parts.sort(null);
        assertEquals(List.of("POSITION_RIGHT_BOTTOM.png", "frame.png"), parts);
    }

    @Test
    public void framesThatFailForOneCategoryLeaveTheOtherCategoriesTheirFrames() throws Exception {
        // Two online categories; the server fails the frames of the first.
        SingletonComponentImpl.frameBaseUrl = base;
        serve("frame_categories/", ("{\"count\":2,\"results\":[{\"id\":\"7\",\"name\":\"Love\",\"logo_thumbnail_url\":\"\","
                + "\"logo_url\":\"\",\"priority\":1,\"zip_file_url\":\"\"},{\"id\":\"8\",\"name\":\"Party\",\"logo_thumbnail_url\":\"\","
                + "\"logo_url\":\"\",\"priority\":2,\"zip_file_url\":\"\"}]}").getBytes(StandardCharsets.UTF_8));
        byte[] party = ("{\"count\":1,\"results\":[{\"id\":32,\"image_thumbnail_url\":\"" + base + "thumb/32.png\","
                + "\"name\":\"Balloons\",\"parent_height\":2000.0,\"parent_width\":2000.0,\"zip_file_url\":\"\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/frames/", exchange -> {
            boolean fails = exchange.getRequestURI().getQuery().contains("category=7");
            exchange.sendResponseHeaders(fails ? 500 : 200, fails ? -1 : party.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!fails) out.write(party);
            }
        });
        serve("thumb/32.png", png("thumb.png", "circle", "#ff9800"));

        EditSlideshowActivity editor = openEditor();
        FrameToolFragment tool = SlideshowEditorTest.openTool(editor, 4, FrameToolFragment.class);
        RecyclerView categories = tool.getView().findViewById(R.id.categoryRV);
        SlideshowEditorTest.waitUntil(() -> categories.getAdapter().getItemCount() == 3);
        SlideshowEditorTest.click(SlideshowEditorTest.item(categories, 1));
        // The failed category offers Retry; the other one still shows its frame.
        View love = page(tool, 1).getView();
        SlideshowEditorTest.waitUntil(() -> love.findViewById(R.id.tvRetry).isShown());
        SlideshowEditorTest.click(SlideshowEditorTest.item(categories, 2));
        ListFrameFragment partyPage = (ListFrameFragment) page(tool, 2);
        SlideshowEditorTest.waitUntil(() -> partyPage.frameDetailAdapter != null && partyPage.frameDetailAdapter.getItemCount() == 1);
    }

    @Test
    public void anEffectWhoseDownloadFailsSpinsOnNoOtherRow() throws Exception {
        // The download server does not hold love_4.
        ColorUtilsKt.emptyString = base;
        EditSlideshowActivity editor = openEditor();
        EffectToolFragment tool = SlideshowEditorTest.openTool(editor, 2, EffectToolFragment.class);
        SlideshowEditorTest.click(SlideshowEditorTest.item(tool.getView().findViewById(R.id.categoryRV), 1));
        RecyclerView effects = tool.getView().findViewById(R.id.rvEffect);
        AnimItem love4 = tool.effectLottieAdapter.items.get(6);
        assertEquals("love_4.json", love4.getName());
        SlideshowEditorTest.click(SlideshowEditorTest.item(effects, 6));
        SlideshowEditorTest.waitUntil(() -> love4.getStateDownload() == DownloadState.NOT_DOWNLOAD);
        // Its row is bound anew; the spin stops with the row it ran on, which the list then gives
        // to another effect further on: no download icon there turns.
        SlideshowEditorTest.idle(1000);
        SlideshowEditorTest.item(effects, 13);
        SlideshowEditorTest.idle(100);
        RecyclerView.LayoutManager rows = effects.getLayoutManager();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View icon = rows.getChildAt(i).findViewById(R.id.smallIcon);
            assertEquals("row " + rows.getPosition(rows.getChildAt(i)), 0f, icon.getRotation(), 0f);
        }
    }

    @Test
    public void staticEffectDownloadedFromTheServerIsAppliedAndExported() throws Exception {
        // The download server: the effect's overlay, one PNG per aspect ratio, in a zip.
        ColorUtilsKt.emptyString = base;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (RatioType ratio : RatioType.values()) {
                zip.putNextEntry(new ZipEntry("F_1/" + ratio.getData().replace(":", "_") + "/F_1.png"));
                zip.write(png("overlay.png", "rounded", "#00bcd4"));
                zip.closeEntry();
            }
        }
        serve("videomaker2023/effect_april/F_1.zip", bytes.toByteArray());
        serve("videomaker2023/effect_april/thumb/", png("thumb.png", "square", "#00bcd4"));

        EditSlideshowActivity editor = openEditor();
        EffectToolFragment tool = SlideshowEditorTest.openTool(editor, 2, EffectToolFragment.class);
        // The static effects show first; entry 0 is "none", entry 1 the effect F_1.
        RecyclerView effects = tool.getView().findViewById(R.id.rvEffect);
        FilterItem first = tool.effectStaticAdapter.items.get(1);
        assertEquals(1, first.getId());
        SlideshowEditorTest.click(SlideshowEditorTest.item(effects, 1));
        SlideshowEditorTest.waitUntil(() -> first.getStateDownload() == DownloadState.DOWNLOADED);
        assertTrue(new File(app.getExternalFilesDir(null), "Filter/F_1/9_16/F_1.png").exists());

        SlideshowEditorTest.click(SlideshowEditorTest.item(effects, 1));
        assertEquals(1, (int) editor.getViewModel().effectIndex.getValue());
        // Its overlay (for the preview's ratio) shows over the slides, at the effect's strength.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.imgEffect).getVisibility());
        assertEquals(editor.getViewModel().effectValue.getValue(), editor.findViewById(R.id.fadeView).getAlpha(), 0.001f);
        // The blur of a static effect can now be set.
        assertEquals(View.GONE, tool.getView().findViewById(R.id.viewDisableBlur).getVisibility());

        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        assertEquals(1, editor.getViewModel().saveData.effectIndex);
    }

    @Test
    public void animatedEffectBundledWithTheAppPlaysOverTheSlidesAndIsExported() throws Exception {
        EditSlideshowActivity editor = openEditor();
        EffectToolFragment tool = SlideshowEditorTest.openTool(editor, 2, EffectToolFragment.class);
        RecyclerView categories = tool.getView().findViewById(R.id.categoryRV);
        SlideshowEditorTest.click(SlideshowEditorTest.item(categories, 1));
        // "Love": none, custom, random, then love_1..3 bundled in assets/effect.
        RecyclerView effects = tool.getView().findViewById(R.id.rvEffect);
        assertEquals("love_1.json", tool.effectLottieAdapter.items.get(3).getName());
        SlideshowEditorTest.click(SlideshowEditorTest.item(effects, 3));

        assertEquals("love_1.json", editor.getViewModel().selectedAnim.getValue().getName());
        LottieAnimationView preview = editor.findViewById(R.id.animEffect);
        SlideshowEditorTest.waitUntil(() -> preview.getComposition() != null);
        assertEquals(View.VISIBLE, preview.getVisibility());

        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        List<AnimItem> exported = editor.getViewModel().saveData.animItems;
        assertEquals(1, exported.size());
        assertEquals("love_1.json", exported.get(0).getName());
        // The export reads the bundled effect (from assets/effect) into the composition it draws.
        // (Frames at once again, so the export screen is laid out as it opens.)
        ShadowChoreographer.setPaused(false);
        ExportSlideShowViewModel export = ((ExportSlideshowActivity) AppStart.Screens.openNext(editor)).getViewModel();
        SlideshowEditorTest.waitUntil(() -> export.exporter != null);
        assertNotNull(export.exporter.parseComposition(export.exporter.readAnimJson(export.exporter.saveData.animItems.get(0))));
    }

    /** An animated effect: an empty Lottie scene of [frames] frames at 25 fps. */
    private static byte[] lottie(int frames) {
        return ("{\"v\":\"5.5.7\",\"fr\":25,\"ip\":0,\"op\":" + frames + ",\"w\":100,\"h\":100,\"layers\":[]}")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static List<String> names(List<AnimItem> items) {
        List<String> names = new ArrayList<>();
        for (AnimItem item : items) names.add(item.getName());
        return names;
    }

    /**
     * Taps "custom": the choice is made off the main thread while the panel is put in place, so the
     * main thread runs only once the choice holds [chosen] effects, as it does on a device.
     */
    private static CustomAnimEffectFragment openCustom(EditSlideshowActivity editor, RecyclerView effects, int chosen)
            throws InterruptedException {
        assertTrue(SlideshowEditorTest.item(effects, 1).performClick());
        for (int i = 0; i < 200; i++) {
            List<AnimItem> choice = editor.getViewModel().customAnimItems;
            if (choice != null && choice.size() == chosen) break;
            Thread.sleep(25);
        }
        SlideshowEditorTest.idle(1100);
        return panel(editor);
    }

    private static CustomAnimEffectFragment panel(EditSlideshowActivity editor) throws InterruptedException {
        SlideshowEditorTest.waitUntil(() -> editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne)
                instanceof CustomAnimEffectFragment && editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne).getView() != null);
        return (CustomAnimEffectFragment) editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne);
    }

    @Test
    public void customAndRandomAnimatedEffectsTakeTurnsOverTheSlidesAndAreExported() throws Exception {
        // The download server holds two of the "Love" effects that are not bundled.
        ColorUtilsKt.emptyString = base;
        serve("videomaker2023/effect_lottie/love_4.json", lottie(60));
        serve("videomaker2023/effect_lottie/love_5.json", lottie(90));

        EditSlideshowActivity editor = openEditor();
        EffectToolFragment tool = SlideshowEditorTest.openTool(editor, 2, EffectToolFragment.class);
        RecyclerView categories = tool.getView().findViewById(R.id.categoryRV);
        SlideshowEditorTest.click(SlideshowEditorTest.item(categories, 1));
        RecyclerView effects = tool.getView().findViewById(R.id.rvEffect);

        // "Custom" opens the panel; a first choice is made of the effects at hand (love_1..3, bundled).
        CustomAnimEffectFragment panel = openCustom(editor, effects, 3);
        RecyclerView selected = panel.getView().findViewById(R.id.rvSelected);
        assertEquals(3, panel.selectedAdapter.getValidItems().size());
        // The first entry of the chosen list clears it.
        SlideshowEditorTest.click(SlideshowEditorTest.item(selected, 0).findViewById(R.id.imgNone));
        assertEquals(0, panel.selectedAdapter.getValidItems().size());

        // love_4 and love_5 download with a first tap and join the choice with a second; then love_1.
        RecyclerView panelEffects = panel.getView().findViewById(R.id.rvEffect);
        for (int position : new int[] {3, 4}) {
            AnimItem effect = panel.effectLottieAdapter.items.get(position);
            assertEquals(DownloadState.NOT_DOWNLOAD, effect.getStateDownload());
            SlideshowEditorTest.click(SlideshowEditorTest.item(panelEffects, position));
            SlideshowEditorTest.waitUntil(() -> panel.effectLottieAdapter.items.get(position).getStateDownload() == DownloadState.DOWNLOADED);
            SlideshowEditorTest.click(SlideshowEditorTest.item(panelEffects, position));
        }
        SlideshowEditorTest.click(SlideshowEditorTest.item(panelEffects, 0));
        assertTrue(new File(app.getFilesDir(), "EffectAnim/love_5.json").exists());
        assertEquals(List.of("love_4.json", "love_5.json", "love_1.json"), names(panel.selectedAdapter.getValidItems()));

        // Apply: the panel closes and the three effects take turns over the slideshow.
        SlideshowEditorTest.click(panel.getView().findViewById(R.id.ivApply));
        SlideshowEditorTest.waitUntil(() -> !editor.findViewById(R.id.frameBottomOne).isShown());
        int length = editor.getViewModel().totalDuration.getValue();
        SlideshowEditorTest.waitUntil(() -> editor.getViewModel().animValues != null);
        assertEquals(List.of(0, length / 3, 2 * (length / 3)), editor.getViewModel().animValues);
        SlideshowEditorTest.click(editor.findViewById(R.id.btnSave));
        assertEquals(List.of("love_4.json", "love_5.json", "love_1.json"), names(editor.getViewModel().saveData.animItems));
        assertEquals(List.of(0, length / 3, 2 * (length / 3)), editor.getViewModel().saveData.animValues);

        // Opened again, the panel shows the same choice; back applies it and closes the panel.
        CustomAnimEffectFragment again = openCustom(editor, effects, 3);
        assertEquals(List.of("love_4.json", "love_5.json", "love_1.json"), names(again.selectedAdapter.getValidItems()));
        editor.getOnBackPressedDispatcher().onBackPressed();
        SlideshowEditorTest.waitUntil(() -> !editor.findViewById(R.id.frameBottomOne).isShown());

        // "Random": every downloaded effect of the category (bundled ones count), in a shuffled order.
        SlideshowEditorTest.click(SlideshowEditorTest.item(effects, 2));
        SlideshowEditorTest.waitUntil(() -> editor.getViewModel().animItems != null && editor.getViewModel().animItems.size() == 5);
        List<String> shuffled = names(editor.getViewModel().animItems);
        assertEquals("random_love", editor.getViewModel().selectedAnim.getValue().getName());
        shuffled.sort(null);
        assertEquals(List.of("love_1.json", "love_2.json", "love_3.json", "love_4.json", "love_5.json"), shuffled);
        assertEquals(5, editor.getViewModel().animValues.size());
        // The shuffle dropped the custom choice: the panel starts a new one from the effects at hand.
        CustomAnimEffectFragment fresh = openCustom(editor, effects, 5);
        assertEquals(5, fresh.selectedAdapter.getValidItems().size());
    }
}
