/*
 * Reacts to StickerView operations inside EffectVideoActivity and forwards each one to the
 * activity's StickerViewModel. Selecting a sticker view records its id as the selected id.
 * Deleting removes the selected sticker and, when frameBottomOne is showing, animates that panel
 * down by its own height and re-enables all children of stickerContainer. Editing branches on
 * whether the StickerInfo in the pair given at construction is a sticker. For a sticker, the
 * selected sticker info is posted to pendingSticker; for a text, lastAddedSticker is cleared if
 * set and the selection is then posted to it. The Bitmap half of the pair is not read.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.media.RemoveAllViewsAction;
import app.media.VisibilityAnimatorListener;
import kotlin.Pair;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.EffectVideoBinding;

/**
 * The pair fixed at construction decides which path onEditClicked takes for the lifetime of this
 * listener.
 */
public final class StickerEventCallbacks implements StickerView.OperationListener {
    public final EffectVideoActivity activity;
    public final Pair<StickerInfo, Bitmap> stickerBitmapPair;

    public StickerEventCallbacks(EffectVideoActivity activity, Pair<StickerInfo, Bitmap> stickerBitmapPair) {
        this.activity = activity;
        this.stickerBitmapPair = stickerBitmapPair;
    }

    @Override
    public final void onStickerSelected(StickerView stickerViewEdit) {
        Intrinsics.checkNotNullParameter(stickerViewEdit, "stickerViewEdit");
        int defaultPosition = EffectVideoActivity.DEFAULT_POSITION;
        // The id read from the StickerView becomes the view model's selected id.
        activity.getViewModel().setSelectedId(stickerViewEdit.getId());
    }

    @Override
    public final void onDeleteClicked() {
        int defaultPosition = EffectVideoActivity.DEFAULT_POSITION;
        EffectVideoActivity effectVideoActivity = activity;
        // The selected sticker is removed first, whatever state the panel is in.
        effectVideoActivity.getViewModel().removeSelectedSticker();
        ViewBinding viewBinding = effectVideoActivity.binding;
        Intrinsics.checkNotNull(viewBinding);
        View frameBottomOne = ((EffectVideoBinding) viewBinding).frameBottomOne;
        Intrinsics.checkNotNullExpressionValue(frameBottomOne, "frameBottomOne");
        // Slide the visible bottom panel out and re-enable every sticker.
        if (frameBottomOne.getVisibility() == 0) {
            ViewBinding viewBinding2 = effectVideoActivity.binding;
            Intrinsics.checkNotNull(viewBinding2);
            FrameLayout frameBottomOne2 = ((EffectVideoBinding) viewBinding2).frameBottomOne;
            Intrinsics.checkNotNullExpressionValue(frameBottomOne2, "frameBottomOne");
            // The panel's current height is the slide distance: a 300-pixel panel moves from
            // translationY 0 to 300 over 200 ms.
            float height = frameBottomOne2.getHeight();
            RemoveAllViewsAction removeAllViewsAction = new RemoveAllViewsAction(frameBottomOne2);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(frameBottomOne2, View.TRANSLATION_Y, 0.0f, height);
            ofFloat.setDuration(200L);
            // The animator listener receives the panel and a RemoveAllViewsAction built for that
            // same panel.
            ofFloat.addListener(new VisibilityAnimatorListener(frameBottomOne2, removeAllViewsAction));
            ofFloat.start();
            ViewBinding viewBinding3 = effectVideoActivity.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ViewGroup stickerContainer = ((EffectVideoBinding) viewBinding3).stickerContainer;
            Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
            // getChildCount is read on every pass, so the loop follows the container's current
            // number of children.
            for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                View child = stickerContainer.getChildAt(i);
                // getChildAt returns null only for an out-of-range index, which the loop bound
                // already excludes.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                child.setEnabled(true);
            }
        }
    }

    @Override
    public final void onEditClicked() {
        // Stickers post the selected sticker to pendingSticker (their time panel); texts replace
        // lastAddedSticker (the text editor), as the tools place them.
        if (this.stickerBitmapPair.getFirst().isSticker()) {
            EffectVideoActivity effectVideoActivity = activity;
            int defaultPosition = EffectVideoActivity.DEFAULT_POSITION;
            StickerViewModel viewModel = effectVideoActivity.getViewModel();
            StickerInfo selectedStickerViewInfo = viewModel.getSelectedStickerInfo();
            // With no selected sticker, pendingSticker keeps its previous value.
            if (selectedStickerViewInfo != null) {
                viewModel.pendingSticker.setValue(selectedStickerViewInfo);
            }
        } else {
            EffectVideoActivity effectVideoActivity2 = activity;
            int defaultPosition = EffectVideoActivity.DEFAULT_POSITION;
            // When no sticker is selected, this branch still clears lastAddedSticker and then
            // posts nothing.
            if (effectVideoActivity2.getViewModel().lastAddedSticker.getValue() != null) {
                effectVideoActivity2.getViewModel().clearLastAddedSticker();
            }
            StickerViewModel viewModel2 = effectVideoActivity2.getViewModel();
            StickerInfo selectedStickerViewInfo2 = viewModel2.getSelectedStickerInfo();
            if (selectedStickerViewInfo2 != null) {
                viewModel2.lastAddedSticker.setValue(selectedStickerViewInfo2);
            }
        }
    }
}
