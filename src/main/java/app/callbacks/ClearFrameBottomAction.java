/*
 * Empties the editor's second bottom frame by removing all of its child views; StickerEditListener
 * runs it once a closing animation finishes.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.EditImageBinding;
import com.dorvetor.videomaker.activity.EditImageActivity;

/** Clears the second bottom frame. */
public final class ClearFrameBottomAction implements Function0 {
  public final EditImageActivity activity;

  public ClearFrameBottomAction(EditImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    EditImageActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ViewBinding binding = activity.binding;
    // Throws NullPointerException if the binding has already been released when this runs.
    Intrinsics.checkNotNull(binding);
    ((EditImageBinding) binding).frameBottomTwo.removeAllViews();
    return Unit.INSTANCE;
  }
}
