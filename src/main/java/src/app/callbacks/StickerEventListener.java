/*
 * Handles a sticker view's events in the slideshow editor. It holds the activity and the sticker
 * info and bitmap pair the view was built from. Selecting a view records its id as the selected
 * one in the view model. Deleting removes the selected sticker; if the bottom panel is visible, it
 * also slides the panel down and enables every view in the sticker container. Editing opens the
 * text editor for text items, or for stickers commits any current sticker and then adds a sticker.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;

import app.ui.binding.EditSlideshowBinding;

public final class StickerEventListener implements StickerView.OperationListener {
    public final EditSlideshowActivity activity;
    public final Pair<StickerInfo, Bitmap> stickerBitmapPair;

    public StickerEventListener(EditSlideshowActivity editSlideshowActivity, Pair<StickerInfo, Bitmap> pair) {
        activity = editSlideshowActivity;
        stickerBitmapPair = pair;
    }

    @Override
    public final void onStickerSelected(StickerView stickerViewEdit) {
        Intrinsics.checkNotNullParameter(stickerViewEdit, "stickerViewEdit");
        int i = EditSlideshowActivity.TOOL_START_INDEX;
        // Selection is tracked by the view's id rather than by the view object.
        activity.getViewModel().setSelectedId(stickerViewEdit.getId());
    }

    @Override
    public final void onDeleteClicked() {
        int i = EditSlideshowActivity.TOOL_START_INDEX;
        EditSlideshowActivity editSlideshowActivity = activity;
        // The sticker is removed whatever the panel state; the panel steps below run only when it
        // is visible.
        editSlideshowActivity.getViewModel().removeSelectedSticker();
        ViewBinding viewBinding = editSlideshowActivity.binding;
        Intrinsics.checkNotNull(viewBinding);
        View view = ((EditSlideshowBinding) viewBinding).frameBottomOne;
        Intrinsics.checkNotNullExpressionValue(view, "frameBottomOne");
        // 0 is View.VISIBLE; a hidden or gone panel skips the slide-out and the re-enabling.
        if (view.getVisibility() == 0) {
            ViewBinding viewBinding2 = editSlideshowActivity.binding;
            Intrinsics.checkNotNull(viewBinding2);
            FrameLayout frameBottomOne = ((EditSlideshowBinding) viewBinding2).frameBottomOne;
            Intrinsics.checkNotNullExpressionValue(frameBottomOne, "frameBottomOne");
            // The panel moves down by its own height. For a 240-pixel panel, translationY goes
            // from 0 to 240, which puts its top at its former bottom edge.
            float height = (float) frameBottomOne.getHeight();
            app.media.RemoveAllViewsAction listener = new app.media.RemoveAllViewsAction(frameBottomOne);
            // Slide the bottom panel down out of view
            ObjectAnimator animator = ObjectAnimator.ofFloat(frameBottomOne, View.TRANSLATION_Y, 0.0f, height);
            animator.setDuration(200);
            // The panel and the RemoveAllViewsAction go to VisibilityAnimatorListener, which is
            // attached to this animation.
            animator.addListener(new app.media.VisibilityAnimatorListener(frameBottomOne, listener));
            animator.start();
            ViewBinding viewBinding3 = editSlideshowActivity.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ViewGroup stickerContainer = ((EditSlideshowBinding) viewBinding3).stickerContainer;
            Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
            int index = 0;
            // getChildCount is read on every pass. A null child at an index below the count throws
            // IndexOutOfBoundsException instead of being skipped.
            while (index < stickerContainer.getChildCount()) {
                int next = index + 1;
                View child = stickerContainer.getChildAt(index);
                if (child != null) {
                    child.setEnabled(true);
                    index = next;
                } else {
                    throw new IndexOutOfBoundsException();
                }
            }
        }
    }

    @Override
    public final void onEditClicked() {
        // Any info that is not a sticker is handled as text.
        boolean isText = !stickerBitmapPair.getFirst().isSticker();
        EditSlideshowActivity editSlideshowActivity = activity;
        if (isText) {
            int i = EditSlideshowActivity.TOOL_START_INDEX;
            editSlideshowActivity.getViewModel().openTextEditor();
        } else {
            int i2 = EditSlideshowActivity.TOOL_START_INDEX;
            // A current sticker, if there is one, is committed before addSticker runs; with none,
            // only addSticker runs.
            if (editSlideshowActivity.getViewModel().currentSticker.getValue() != null) {
                editSlideshowActivity.getViewModel().commitCurrentSticker();
            }
            editSlideshowActivity.addSticker();
        }
    }
}
