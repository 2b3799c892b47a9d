/*
 * Serves two Function2 callbacks chosen by kind. With kind 0 the target is PickPhotoActivity and
 * the arguments are a position and an ImageItem: the item is appended to the view model's
 * selectedItems unless the limit is reached, and then the counter and the slides are refreshed.
 * With any other kind the target is TextBorderFragment and the arguments are a TextPickerColor and
 * its index. A color whose from value is null turns the border off, while any other color sets its
 * to value with a width derived from borderWidth. Both paths reload the sticker text preview.
 */
package app.callbacks;

import android.view.View;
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
import app.editor.TextBorderFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.TextBorderBinding;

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
                    ContextExKt.showToastRes(activity, R.string.cannot_select_more, 0);
                } else {
                    PickPhotoViewModel viewModel = activity.getViewModel();
                    viewModel.selectedItems.add(item);
                    // selectedCount receives the size minus one, which is the index of the item
                    // just appended: after a third item is added it is set to 2.
                    viewModel.selectedCount.setValue(viewModel.selectedItems.size() - 1);
                    // updateSlides runs after both the list and the counter change, so it sees the
                    // new item.
                    viewModel.updateSlides();
                }
                return Unit.INSTANCE;
            }
            default: {
                TextBorderFragment fragment = (TextBorderFragment) target;
                TextPickerColor textColor = (TextPickerColor) p1;
                // The unboxing throws NullPointerException on a null index before any state
                // changes.
                int selectedIndex = (Integer) p2;
                int defaultPosition = TextBorderFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(textColor, "textColor");
                // A null from value marks the no-border choice.
                if (textColor.getFrom() == null) {
                    // stickerData may be null and is checked before each use, whereas a missing
                    // view model throws UninitializedPropertyAccessException.
                    TextStickerData textStickerData = fragment.stickerData;
                    if (textStickerData != null) {
                        // A width of 0 together with a null color removes the border.
                        textStickerData.setStrokeWidth(0.0f);
                    }
                    TextStickerData textStickerData2 = fragment.stickerData;
                    if (textStickerData2 != null) {
                        textStickerData2.setBorderColor(null);
                    }
                    StickerViewModel stickerViewModel = fragment.viewModel;
                    if (stickerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                        throw null;
                    }
                    // The preview reloads only after both fields have changed, so it reflects the
                    // new border state.
                    stickerViewModel.loadPreviewStickerText();
                    // INVISIBLE, so the width controls keep their space in the layout.
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((TextBorderBinding) viewBinding).includeSeekbar.rootLayout.setVisibility(View.INVISIBLE);
                } else {
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((TextBorderBinding) viewBinding2).includeSeekbar.rootLayout.setVisibility(View.VISIBLE);
                    TextStickerData textStickerData3 = fragment.stickerData;
                    if (textStickerData3 != null) {
                        // The stroke width is borderWidth scaled by 30/100: a borderWidth of 50
                        // gives 50 * 30 / 100 = 15.0.
                        textStickerData3.setStrokeWidth(fragment.borderWidth * 30.0f / 100);
                    }
                    TextStickerData textStickerData4 = fragment.stickerData;
                    if (textStickerData4 != null) {
                        textStickerData4.setBorderColor(textColor.getTo());
                    }
                    StickerViewModel stickerViewModel2 = fragment.viewModel;
                    if (stickerViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                        throw null;
                    }
                    stickerViewModel2.loadPreviewStickerText();
                    // selectedIndex is updated only for real colors; choosing no border leaves the
                    // previous index in place.
                    fragment.selectedIndex = selectedIndex;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
