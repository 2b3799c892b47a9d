/*
 * Builds the export settings for a slideshow and opens the export screen; it is invoked with the
 * frame collage layout data. It saves the chosen quality to app config and pairs each on-screen
 * sticker view with its sticker info by id, storing the view's export matrix. It then resets the
 * view model's shared save data and fills it from the view model. That covers preview size, ratio,
 * an output size derived from ratio and quality, effect, animations, stickers, music and volumes.
 * The export activity starts only when the activity's export launcher exists.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBinding;

import config.AppConfig;
import app.ui.binding.EditSlideshowBinding;
import app.enums.RatioType;
import enums.VideoQuality;
import app.export.SlideShowSaveData;
import player.PlayerSlideshowManager;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.ExportSlideshowActivity;
import com.dorvetor.videomaker.model.AnimItem;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.ui.customview.frame.FrameCollagePuzzleView;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EditSlideshowExportHandler implements Function1 {
    public final EditSlideshowActivity activity;
    /**
     * Sticker views currently on the preview; each is matched to view-model sticker data by id.
     */
    public final ArrayList stickerViews;

    public EditSlideshowExportHandler(EditSlideshowActivity editSlideshowActivity, ArrayList arrayList) {
        this.activity = editSlideshowActivity;
        this.stickerViews = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FrameCollagePuzzleView.FrameCollagePuzzleData puzzleLayoutInfo = (FrameCollagePuzzleView.FrameCollagePuzzleData) obj;
        int TOOL_START_INDEX = EditSlideshowActivity.TOOL_START_INDEX;
        EditSlideshowActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterable<StickerView> listStickerView = this.stickerViews;
        Intrinsics.checkNotNullParameter(listStickerView, "$listStickerView");
        EditSlideshowViewModel viewModel = this$0.getViewModel();
        ViewBinding binding = this$0.binding;
        Intrinsics.checkNotNull(binding);
        // binding must already be set, or checkNotNull throws. The preview frame's current pixel
        // size becomes the save data's width and height.
        int width = ((EditSlideshowBinding) binding).previewFrame.getWidth();
        ViewBinding binding2 = this$0.binding;
        Intrinsics.checkNotNull(binding2);
        int height = ((EditSlideshowBinding) binding2).previewFrame.getHeight();
        MutableStateFlow qualityFlow = viewModel.videoQuality;
        int ordinal = ((VideoQuality) qualityFlow.getValue()).ordinal();
        AppConfig appConfig = viewModel.appConfig;
        appConfig.getClass();
        // The quality ordinal is written through delegated property index 3 of app config.
        KProperty<Object> property = AppConfig.delegatedProperties[3];
        appConfig.qualityDelegate.setValue(appConfig, property, Integer.valueOf(ordinal));

        ArrayList<StickerInfo> listData = new ArrayList<StickerInfo>();
        for (StickerView stickerView : listStickerView) {
            StickerInfo stickerInfo = null;
            // Linear search by id. The first sticker info whose id equals the view's id wins, and
            // views with no match are left out of the export.
            for (Object candidate : viewModel.stickerInfos) {
                if (((StickerInfo) candidate).getId() == stickerView.getId()) {
                    stickerInfo = (StickerInfo) candidate;
                    break;
                }
            }
            if (stickerInfo != null) {
                stickerInfo.setSaveMatrix(stickerView.getMatrixForExport());
                listData.add(stickerInfo);
            }
        }

        // Reset the export data to its defaults before filling it in
        SlideShowSaveData data = viewModel.saveData;
        // Most of these are overwritten below. animItems and animValues stay null when the view
        // model has neither animation lists nor a selected animation. stickers.clear() empties the
        // list object held before the field is replaced.
        data.width = 1080;
        data.height = 1080;
        data.outputWidth = 1080;
        data.outputHeight = 1080;
        data.ratio = RatioType.RATIO_1_1;
        VideoQuality defaultQuality = VideoQuality.SD_480P;
        data.effectIndex = 0;
        data.effectValue = 0.75F;
        data.stickers.clear();
        MusicItem.Companion.getClass();
        data.music = MusicItem.Companion.createDefault();
        data.volume = 1.0F;
        data.musicVolume = 1.0F;
        data.puzzleInfo = null;
        data.animItems = null;
        data.animValues = null;
        data.width = width;
        data.height = height;
        RatioType newRatio = (RatioType) viewModel.ratioType.getValue();
        VideoQuality newQuality = (VideoQuality) qualityFlow.getValue();
        Intrinsics.checkNotNullParameter(newRatio, "newRatio");
        Intrinsics.checkNotNullParameter(newQuality, "newQuality");

        data.ratio = newRatio;

        float resolution2;
        // Quality sets the size of the larger output side: 480, 720 or 1080, with any other
        // quality giving 1440.
        switch (newQuality) {
            case SD_480P:
                resolution2 = 480.0F;
                break;
            case HD_720P:
                resolution2 = 720.0F;
                break;
            case FULL_HD_1080P:
                resolution2 = 1080.0F;
                break;
            default:
                resolution2 = 1440.0F;
                break;
        }

        // The ratio's data string must be two numbers split by a colon; parseFloat throws if
        // either part is not numeric.
        List split = StringsKt.split(data.ratio.getData(), new String[]{":"}, false, 0);

        float parseFloat = Float.parseFloat((String) split.get(0));
        float parseFloat2 = Float.parseFloat((String) split.get(1));
        // Scales the ratio so its larger side equals the resolution. For example, 16:9 at 720
        // gives min(45, 80) = 45, so 720 by 405, and the odd height is then raised to 406.
        float min = Math.min((resolution2 * 1.0f) / parseFloat, (resolution2 * 1.0f) / parseFloat2);
        int scaledWidth = MathKt.roundToInt(parseFloat * min);
        int scaledHeight = MathKt.roundToInt(parseFloat2 * min);
        // Output dimensions must be even
        if (scaledWidth % 2 != 0) {
            scaledWidth++;
        }
        if (scaledHeight % 2 != 0) {
            scaledHeight++;
        }
        data.outputWidth = scaledWidth;
        data.outputHeight = scaledHeight;

        // Effect index and strength come from the view model's current values.
        data.effectIndex = ((Number) viewModel.effectIndex.getValue()).intValue();
        data.effectValue = ((Number) viewModel.effectValue.getValue()).floatValue();

        Collection listAnimItem = viewModel.animItems;
        ArrayList<Integer> listValueAnim;
        // When both the animation list and the value list are non-empty, both are copied into new
        // lists, so later changes to the view model's lists leave the export data alone. Otherwise
        // only the selected animation, if any, is exported as a one-item list, and animValues
        // stays null.
        if (listAnimItem != null && !listAnimItem.isEmpty() && (listValueAnim = viewModel.animValues) != null && !listValueAnim.isEmpty()) {
            ArrayList<AnimItem> animItems = viewModel.animItems;
            Intrinsics.checkNotNull(animItems);
            ArrayList<Integer> animValues = viewModel.animValues;
            Intrinsics.checkNotNull(animValues);

            ArrayList<AnimItem> listLocalAnimItem = new ArrayList<AnimItem>();
            listLocalAnimItem.addAll(animItems);
            data.animItems = listLocalAnimItem;
            ArrayList<Integer> listLocalValueAnim = new ArrayList<Integer>();
            listLocalValueAnim.addAll(animValues);
            data.animValues = listLocalValueAnim;
        } else {
            AnimItem item = (AnimItem) viewModel.selectedAnim.getValue();
            if (item != null) {
                data.animItems = CollectionsKt.arrayListOf(new AnimItem[]{item});
            }
        }
        data.stickers = listData;
        PlayerSlideshowManager exportPlayer = viewModel.musicPlayer;
        // The music is whatever item the player currently holds. A silent item forces music volume
        // to 0, while the general volume is still copied.
        MusicItem musicItem = data.music = exportPlayer.getCurrentItem();
        data.volume = exportPlayer.volume;
        float f;
        if (musicItem.isSilent()) {
            f = 0.0f;
        } else {
            f = exportPlayer.musicVolume;
        }
        data.musicVolume = f;
        // The layout data this callback received is stored as the puzzle info.
        data.puzzleInfo = puzzleLayoutInfo;
        Intent intent = new Intent(this$0, ExportSlideshowActivity.class);
        ActivityResultLauncher<Intent> activityResultLauncher = this$0.exportLauncher;
        // With a null launcher no export starts and the exporting flag is left unchanged.
        if (activityResultLauncher != null) {
            // The seek bar stays locked until the export screen returns.
            this$0.getViewModel().isExporting.setValue(true);
            activityResultLauncher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
