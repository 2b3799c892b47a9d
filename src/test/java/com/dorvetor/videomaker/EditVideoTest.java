package com.dorvetor.videomaker;

import static com.dorvetor.videomaker.VideoToolsTest.click;
import static com.dorvetor.videomaker.VideoToolsTest.exported;
import static com.dorvetor.videomaker.VideoToolsTest.idle;
import static com.dorvetor.videomaker.VideoToolsTest.run;
import static com.dorvetor.videomaker.VideoToolsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.editor2.EffectVideoToolFragment;
import app.effect.CustomAnimEffectFragment;
import app.media.ColorUtilsKt;
import app.editor.EditTextFragment;
import app.sticker.DurationStickerFragment;
import app.sticker.ListStickerFragment;
import app.ui.binding.EffectVideoBinding;

import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.activity.HomeActivity;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.SelectTimeStickerView;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import effects.FilterType;
import effects.ListItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * The video editor (job 17) from the app's start: pick a video the test made with ffmpeg, add
 * music from the music picker, a sticker for the first 3 seconds and a text; they show by the
 * player's time, play and pause switch the icon; save: ffmpeg mixes the music into the exported
 * MP4 and the sticker and text go to the export with the edit.
 */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File song;

    /** A 6 s 320x240 test pattern with a 440 Hz tone, and a 4 s 880 Hz song (the picker lists songs of 3 s or more). */
    @Before
    public void serveVideo() throws Exception {
        VideoToolsTest.videoWithSound(new File(folder.getRoot(), "Camera"), "beach.mp4", 6);
        File music = new File(folder.getRoot(), "Music");
        music.mkdirs();
        song = new File(music, "bells.mp3");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880", "-t", "4", song.getAbsolutePath());
        MediaStoreFiles.serve(folder.getRoot());
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
    }

    /** From the launcher: Home, Edit video, the video picker, the test's video. */
    EffectVideoActivity openEditor() throws Exception {
        Activity home = AppStart.Screens.openNext(AppStart.Screens.open(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        click(home.findViewById(R.id.btnEditVideo));
        Activity picker = AppStart.Screens.openNext(home);
        RecyclerView grid = picker.findViewById(R.id.rvImages);
        waitUntil(10, () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1
                && grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        return (EffectVideoActivity) AppStart.Screens.openNext(picker);
    }

    /** Opens a tool from the editor's tool bar by its position, scrolling the bar to it first. */
    static void openTool(EffectVideoBinding binding, int position) throws Exception {
        binding.toolRV.scrollToPosition(position);
        waitUntil(10, () -> binding.toolRV.findViewHolderForAdapterPosition(position) != null);
        click(binding.toolRV.findViewHolderForAdapterPosition(position).itemView);
        assertEquals(position, binding.toolPager.getCurrentItem());
    }

    static <T extends Fragment> T find(EffectVideoActivity editor, Class<T> type) {
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            // A picker's pages (the sticker picker's) are its own fragments.
            for (Fragment page : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                if (type.isInstance(page) && page.getView() != null) return type.cast(page);
            }
        }
        return null;
    }

    /** Drags the seek bar's thumb to [millis], as a user would. */
    static void seek(EffectVideoBinding binding, int millis) {
        SeekBar.OnSeekBarChangeListener drag = shadowOf(binding.seekBarVideo).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(binding.seekBarVideo);
        drag.onProgressChanged(binding.seekBarVideo, millis, true);
        drag.onStopTrackingTouch(binding.seekBarVideo);
        idle(200);
    }

    /** The video's frame at [millis], as the device's retriever gives it. */
    static android.graphics.Bitmap frameAt(EffectVideoActivity editor, long millis) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        retriever.setDataSource(editor.getViewModel().videoItem.getPath());
        return retriever.getFrameAtTime(millis * 1000, android.media.MediaMetadataRetriever.OPTION_CLOSEST);
    }

    /** Whether the effect page's list shows [frame] behind the effects. */
    static boolean shows(RecyclerView effects, android.graphics.Bitmap frame) {
        return effects.getBackground() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) effects.getBackground()).getBitmap().sameAs(frame);
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aStickerAndATextShowByTimeAndGoWithTheMusicIntoTheSavedVideo() throws Exception {
        EffectVideoActivity editor = openEditor();
        EffectVideoBinding binding = (EffectVideoBinding) editor.binding;
        EffectVideoViewModel model = editor.getViewModel();
        openTool(binding, 3);
        waitUntil(10, () -> editor.findViewById(R.id.imgChange) != null);
        VideoToolsTest.chooseTheSongOfMySongs(editor);
        assertEquals(song.getPath(), editor.getViewModel().exoPlayerEditVideo.musicItem.getPath());

        // A bundled sticker from the sticker tool; its time panel opens, set to the first 3 seconds.
        openTool(binding, 4);
        waitUntil(10, () -> editor.findViewById(R.id.viewAdd) != null);
        click(editor.findViewById(R.id.viewAdd));
        waitUntil(10, () -> find(editor, ListStickerFragment.class) != null);
        RecyclerView stickers = find(editor, ListStickerFragment.class).getView().findViewById(R.id.detailStickersRV);
        click(SlideshowEditorTest.item(stickers, 0));
        waitUntil(10, () -> binding.stickerContainer.getChildCount() == 1 && find(editor, DurationStickerFragment.class) != null);
        View panel = find(editor, DurationStickerFragment.class).getView();
        // Play waits while the time panel is open.
        click(binding.btnPlayPause);
        assertFalse(model.exoPlayerEditVideo.isPlayingNow());
        click(((SelectTimeStickerView) panel.findViewById(R.id.selectTimeStickerView)).listCheckBox.get(2));
        click(panel.findViewById(R.id.ivApply));
        StickerInfo sticker = model.stickers.get(0);
        assertEquals(3000, sticker.getEndTime());

        openTool(binding, 5);
        waitUntil(10, () -> editor.findViewById(R.id.viewAdd) != null);
        click(editor.findViewById(R.id.viewAdd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Sunny day");
        click(dialog.findViewById(R.id.ivSave));
        // The text is drawn on the IO dispatcher, then placed over the preview.
        waitUntil(10, () -> binding.stickerContainer.getChildCount() == 2 && find(editor, EditTextFragment.class) != null);
        // Back closes the text editor.
        editor.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        View stickerView = binding.stickerContainer.findViewById(sticker.getId());
        View textView = binding.stickerContainer.findViewById(model.stickers.get(1).getId());

        // The sticker shows for its 3 seconds only; the text for the whole video.
        seek(binding, 4000);
        assertEquals(View.GONE, stickerView.getVisibility());
        assertEquals(View.VISIBLE, textView.getVisibility());
        seek(binding, 1000);
        assertEquals(View.VISIBLE, stickerView.getVisibility());
        assertEquals(View.VISIBLE, textView.getVisibility());

        // Play shows the pause icon, and pause the play icon again.
        assertEquals(R.drawable.ic_play_white, icon(binding.btnPlayPause));
        click(binding.btnPlayPause);
        waitUntil(10, () -> icon(binding.btnPlayPause) == R.drawable.ic_pause_white);
        click(binding.btnPlayPause);
        waitUntil(10, () -> icon(binding.btnPlayPause) == R.drawable.ic_play_white);

        click(binding.toolBar.btnSave);
        Activity exportScreen = AppStart.Screens.openNext(editor);
        List<StickerInfo> saved = ((ExportVideoEffectActivity) exportScreen).getViewModel().dataVideoEffectSave.getStickerInfoList();
        assertEquals(2, saved.size());
        assertEquals(sticker.getPath(), saved.get(0).getPath());
        assertEquals("Sunny day", saved.get(1).getTextStickerData().getText());
        String output = exported(exportScreen);
        // The 4 s song is looped under the whole 6 s video, mixed with the video's own sound.
        String streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration", "-of", "csv=p=0", output);
        assertTrue(streams, streams.contains("audio,"));
        for (String line : streams.split("\n")) {
            assertEquals(line, 6.0, Double.parseDouble(line.split(",")[1]), 0.2);
        }

        // Make another opens the video picker; the back popup's Back to home opens Home, and Back
        // to edit closes the export screen (OK) back to the editor.
        click(exportScreen.findViewById(R.id.btnMakeAnother));
        assertEquals(PickVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(exportScreen.findViewById(R.id.ivBack));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvBackToHome));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(exportScreen.findViewById(R.id.ivBack));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvBackToEdit));
        assertTrue(exportScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exportScreen).getResultCode());
    }

    /**
     * Job 17's Effect, Magic and Filter tools: a bundled Lottie effect is chosen and saved, then one
     * downloaded from the effect server (a local HTTP server serving a file the test made) with a
     * Magic effect and a Filter; each save hands the choices to the export, which ends with an MP4.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void effectMagicAndFilterGoIntoTheExportData() throws Exception {
        com.sun.net.httpserver.HttpServer server =
                com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        byte[] lottie;
        try (java.io.InputStream in = app.getAssets().open("effect/love_2.json")) {
            lottie = in.readAllBytes();
        }
        server.createContext("/videomaker2023/effect_lottie/love_4.json", exchange -> {
            exchange.sendResponseHeaders(200, lottie.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(lottie);
            }
        });
        server.start();
        ColorUtilsKt.emptyString = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MusicPickerTest.connectToInternet();
        try {
            EffectVideoActivity editor = openEditor();
            EffectVideoBinding binding = (EffectVideoBinding) editor.binding;

            // Effect: "Love" holds none, custom, random, love_1..3 (bundled), then love_4.. (served).
            openTool(binding, 0);
            EffectVideoToolFragment effectTool =
                    (EffectVideoToolFragment) editor.getSupportFragmentManager().findFragmentByTag("f0");
            RecyclerView lottieList = effectTool.getView().findViewById(R.id.rvEffect);
            assertEquals("love_1.json", effectTool.effectLottieAdapter.items.get(3).getName());
            click(SlideshowEditorTest.item(lottieList, 3));
            // Moved 2 s into love_1 (4 s long), the effect page shows its effects over a frame of the video.
            seek(binding, 2000);
            waitUntil(10, () -> lottieList.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
            android.graphics.Bitmap frame = ((android.graphics.drawable.BitmapDrawable) lottieList.getBackground()).getBitmap();
            assertEquals(320, frame.getWidth());
            assertEquals(240, frame.getHeight());
            click(binding.toolBar.btnSave);
            Activity firstExport = AppStart.Screens.openNext(editor);
            List<com.dorvetor.videomaker.model.AnimItem> anims =
                    ((ExportVideoEffectActivity) firstExport).getViewModel().dataVideoEffectSave.getListLottieAnim();
            assertEquals(1, anims.size());
            assertEquals("love_1.json", anims.get(0).getName());
            exported(firstExport);
            firstExport.finish();
            // Random: the bundled effects take turns, each as long as its "op" frames say (50 x 80 ms).
            // Chosen at 5.9 s, then quick seeks back to the start right after: the page ends on the
            // start's frame, not on one of the frames taken for the earlier positions.
            seek(binding, 5900);
            click(SlideshowEditorTest.item(lottieList, 2));
            waitUntil(10, () -> editor.getViewModel().animStartTimes != null && editor.getViewModel().animStartTimes.size() == 3);
            assertEquals(List.of(4000, 4000, 4000), editor.getViewModel().animStartTimes);
            for (int millis : new int[] {5800, 5700, 5600, 0}) {
                seek(binding, millis);
            }
            android.graphics.Bitmap start = frameAt(editor, 0);
            assertFalse(start.sameAs(frameAt(editor, 5600)));
            Thread.sleep(2000);
            idle(100);
            assertTrue(shows(lottieList, start));

            // "Custom" opens the panel with the effects at hand; "none" empties its chosen row, and
            // an effect chosen before can be chosen again.
            assertTrue(SlideshowEditorTest.item(lottieList, 1).performClick());
            waitUntil(10, () -> editor.getViewModel().animItems != null && editor.getViewModel().animItems.size() == 3);
            idle(1100);
            waitUntil(10, () -> editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne) instanceof CustomAnimEffectFragment);
            CustomAnimEffectFragment panel = (CustomAnimEffectFragment) editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne);
            assertEquals(3, panel.selectedAdapter.getValidItems().size());
            RecyclerView selected = panel.getView().findViewById(R.id.rvSelected);
            click(SlideshowEditorTest.item(selected, 0).findViewById(R.id.imgNone));
            assertEquals(0, panel.selectedAdapter.getValidItems().size());
            RecyclerView panelEffects = panel.getView().findViewById(R.id.rvEffect);
            assertEquals("love_1.json", panel.effectLottieAdapter.items.get(0).getName());
            click(SlideshowEditorTest.item(panelEffects, 0));
            assertEquals(1, panel.selectedAdapter.getValidItems().size());
            assertEquals("love_1.json", panel.selectedAdapter.getValidItems().get(0).getName());
            // What Save hands on (sortedAnimItems, with its durations) holds the effect chosen after "none".
            waitUntil(10, () -> editor.getViewModel().animStartTimes != null && editor.getViewModel().animStartTimes.size() == 1);
            assertEquals("love_1.json", editor.getViewModel().sortedAnimItems.get(0).getName());
            editor.getOnBackPressedDispatcher().onBackPressed();
            waitUntil(10, () -> !binding.frameBottomOne.isShown());

            // The first tap on a served effect downloads it, the second chooses it.
            com.dorvetor.videomaker.model.AnimItem served = effectTool.effectLottieAdapter.items.get(6);
            assertEquals("love_4.json", served.getName());
            click(SlideshowEditorTest.item(lottieList, 6));
            waitUntil(10, () -> served.getStateDownload() == download.DownloadState.DOWNLOADED);
            assertTrue(new File(app.getFilesDir(), "EffectAnim/love_4.json").isFile());
            click(SlideshowEditorTest.item(lottieList, 6));

            // Magic: the effects in ListItem order; Filter: the lookups in FilterType order.
            openTool(binding, 1);
            RecyclerView magic = editor.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recyclerView);
            click(SlideshowEditorTest.item(magic, ListItem.SEPIA.ordinal()));
            openTool(binding, 2);
            RecyclerView filters = editor.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.recyclerView);
            click(SlideshowEditorTest.item(filters, FilterType.lookup3.ordinal()));
            // Back on the Effect tool after Text too, its page is built again and shows the current position's frame.
            openTool(binding, 5);
            openTool(binding, 0);
            EffectVideoToolFragment rebuilt =
                    (EffectVideoToolFragment) editor.getSupportFragmentManager().findFragmentByTag("f0");
            assertTrue(rebuilt != effectTool);
            assertTrue(shows(rebuilt.getView().findViewById(R.id.rvEffect), start));

            click(binding.toolBar.btnSave);
            Activity exportScreen = AppStart.Screens.openNext(editor);
            com.dorvetor.videomaker.model.DataVideoEffectSave data =
                    ((ExportVideoEffectActivity) exportScreen).getViewModel().dataVideoEffectSave;
            assertEquals(1, data.getListLottieAnim().size());
            assertEquals("love_4.json", data.getListLottieAnim().get(0).getName());
            assertEquals(ListItem.SEPIA, data.getTypeEffect());
            assertEquals(FilterType.lookup3, data.getTypeFilter());
            String output = exported(exportScreen);
            assertTrue(run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", output).contains("mp4"));
        } finally {
            server.stop(0);
        }
    }
}
