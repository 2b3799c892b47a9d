/*
 * Connects a StickerView's select, delete and edit events to the image editor's sticker view
 * model. A selection stores the view's id as the selected one. A delete removes the selected
 * sticker and, if the second bottom frame is showing, empties it at the end of a 200 ms animation.
 * An edit pushes pending sticker changes and then marks the selected sticker as the one being
 * edited.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.EditImageBinding;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;
import app.media.VisibilityAnimatorListener;

/** Reacts to select, delete and edit actions on a sticker. */
public final class StickerEditListener implements StickerView.OperationListener {
  public final EditImageActivity activity;
  /**
   * The pair this listener was created with. Only its StickerInfo is read, to decide whether the
   * edit path continues.
   */
  public final Pair<StickerInfo, Bitmap> stickerBitmap;

  public StickerEditListener(EditImageActivity activity, Pair<StickerInfo, Bitmap> stickerBitmap) {
    this.activity = activity;
    this.stickerBitmap = stickerBitmap;
  }

  @Override
  public final void onStickerSelected(StickerView stickerViewEdit) {
    EditImageActivity host = activity;
    Intrinsics.checkNotNullParameter(stickerViewEdit, "stickerViewEdit");
    host.getEditViewModel().setSelectedId(stickerViewEdit.getId());
  }

  @Override
  public final void onDeleteClicked() {
    EditImageActivity host = activity;
    host.getEditViewModel().removeSelectedSticker();
    ViewBinding binding = host.binding;
    Intrinsics.checkNotNull(binding);
    View frameBottomTwo = ((EditImageBinding) binding).frameBottomTwo;
    Intrinsics.checkNotNullExpressionValue(frameBottomTwo, "frameBottomTwo");
    // 0 is View.VISIBLE. A hidden or gone frame is not animated, and its child views stay.
    if (frameBottomTwo.getVisibility() != 0) {
      return;
    }
    ViewBinding binding2 = host.binding;
    Intrinsics.checkNotNull(binding2);
    final FrameLayout view = ((EditImageBinding) binding2).frameBottomTwo;
    Intrinsics.checkNotNullExpressionValue(view, "frameBottomTwo");
    ClearFrameBottomAction clearAction = new ClearFrameBottomAction(host);
    // Animating translationY from 0 to 0 moves nothing. The 200 ms run only drives the listener
    // that carries the clear action.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[] { 0f, 0f });
    animator.setDuration(200);
    animator.addListener(new VisibilityAnimatorListener(view, clearAction));
    animator.start();
  }

  @Override
  public final void onEditClicked() {
    EditImageActivity host = activity;
    // Any pending sticker is written back first, whatever kind the held sticker is.
    if (host.getEditViewModel().lastAddedSticker.getValue() != null) {
      Log.e("HNV123", "onEditClick: " + host.getEditViewModel().lastAddedSticker.getValue());
      host.getEditViewModel().updateCurrentSticker();
    }
    // For a plain sticker the edit stops here. Other kinds go on to select the sticker for
    // editing.
    if (stickerBitmap.getFirst().isSticker()) {
      return;
    }
    StickerViewModel viewModel = host.getEditViewModel();
    StickerInfo sticker = viewModel.findSelectedSticker();
    // With no sticker selected, lastAddedSticker keeps its current value.
    if (sticker == null) {
      return;
    }
    viewModel.lastAddedSticker.setValue(sticker);
  }
}
