package app.callbacks;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.ImageItem;
import com.dorvetor.videomaker.model.TextPickerColor;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.extensions.ContextExKt;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
// [not in the build yet] import app.editor.TextBorderFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
// [not in the build yet] import app.ui.binding.TextBorderBinding;

/**
 * Kind 0 adds a picked image in PickPhotoActivity; any other kind applies a border color in TextBorderFragment.
 */
public final class ScopedActionPair implements Function2 {

    public final int kind;
    public final Object target;

    public ScopedActionPair(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * p1 and p2 depend on the kind: an int and an ImageItem for kind 0, a TextPickerColor and an
     * Integer index otherwise.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                PickPhotoActivity activity = (PickPhotoActivity) target;
                int p1Int = (int) p1;
                ImageItem item = (ImageItem) p2;
                int defaultClickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                // No more than 100 images in total may be selected.
                if (activity.getViewModel().selectedItems.size() + activity.imageCountBefore >= 100) {
                    // Images chosen earlier count too: 40 before plus 60 selected make 100, so the
                    // item is refused.
                    ContextExKt.showToastRes(activity, R.string.cannot_select_more, 0);
                } else {
                    PickPhotoViewModel viewModel = activity.getViewModel();
                    // The value passed is the new item's index, size minus one: 3 after a fourth
                    // item is added.
                    viewModel.selectedItems.add(item);
                    viewModel.selectedCount.setValue(viewModel.selectedItems.size() - 1);
                    viewModel.updateSlides();
                }
                return Unit.INSTANCE;
            }
            default: {
// [not in the build yet]                 TextBorderFragment fragment = (TextBorderFragment) target;
// [not in the build yet]                 TextPickerColor textColor = (TextPickerColor) p1;
// [not in the build yet]                 int selectedIndex = (Integer) p2;
// [not in the build yet]                 int defaultPosition = TextBorderFragment.DEFAULT_POSITION;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(fragment, "this$0");
// [not in the build yet]                 Intrinsics.checkNotNullParameter(textColor, "textColor");
// [not in the build yet]                 // A color with no from value means no border: stroke width 0, no color, and the
// [not in the build yet]                 // width controls hidden.
// [not in the build yet]                 if (textColor.getFrom() == null) {
// [not in the build yet]                     // Without sticker data the preview is still reloaded and the controls still
// [not in the build yet]                     // updated.
// [not in the build yet]                     TextStickerData textStickerData = fragment.stickerData;
// [not in the build yet]                     if (textStickerData != null) {
// [not in the build yet]                         textStickerData.setStrokeWidth(0.0f);
// [not in the build yet]                     }
// [not in the build yet]                     TextStickerData textStickerData2 = fragment.stickerData;
// [not in the build yet]                     if (textStickerData2 != null) {
// [not in the build yet]                         textStickerData2.setBorderColor(null);
// [not in the build yet]                     }
// [not in the build yet]                     StickerViewModel stickerViewModel = fragment.stickerViewModel;
// [not in the build yet]                     if (stickerViewModel == null) {
// [not in the build yet]                         Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
// [not in the build yet]                         throw null;
// [not in the build yet]                     }
// [not in the build yet]                     stickerViewModel.loadPreviewStickerText();
// [not in the build yet]                     // Visibility 4 is View.INVISIBLE, so the width controls keep their space in
// [not in the build yet]                     // the layout; 0 below is View.VISIBLE.
// [not in the build yet]                     ViewBinding viewBinding = fragment.binding;
// [not in the build yet]                     Intrinsics.checkNotNull(viewBinding);
// [not in the build yet]                     ((TextBorderBinding) viewBinding).borderWidthLayout.root.setVisibility(4);
// [not in the build yet]                 } else {
// [not in the build yet]                     ViewBinding viewBinding2 = fragment.binding;
// [not in the build yet]                     Intrinsics.checkNotNull(viewBinding2);
// [not in the build yet]                     ((TextBorderBinding) viewBinding2).borderWidthLayout.root.setVisibility(0);
// [not in the build yet]                     TextStickerData textStickerData3 = fragment.stickerData;
// [not in the build yet]                     if (textStickerData3 != null) {
// [not in the build yet]                         // Scales borderWidth by 30/100: a width of 50 gives a stroke of 15.0.
// [not in the build yet]                         textStickerData3.setStrokeWidth(fragment.borderWidth * 30.0f / 100);
// [not in the build yet]                     }
// [not in the build yet]                     TextStickerData textStickerData4 = fragment.stickerData;
// [not in the build yet]                     if (textStickerData4 != null) {
// [not in the build yet]                         textStickerData4.setBorderColor(textColor.getTo());
// [not in the build yet]                     }
// [not in the build yet]                     StickerViewModel stickerViewModel2 = fragment.stickerViewModel;
// [not in the build yet]                     if (stickerViewModel2 == null) {
// [not in the build yet]                         Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
// [not in the build yet]                         throw null;
// [not in the build yet]                     }
// [not in the build yet]                     stickerViewModel2.loadPreviewStickerText();
// [not in the build yet]                     // Only a real color updates selectedIndex; choosing no border keeps the
// [not in the build yet]                     // previous index.
// [not in the build yet]                     fragment.selectedIndex = selectedIndex;
// [not in the build yet]                 }
                return Unit.INSTANCE;
            }
        }
    }
}
