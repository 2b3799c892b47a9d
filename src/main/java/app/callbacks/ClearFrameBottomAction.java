package app.callbacks;

import app.ui.binding.EditImageBinding;
import com.dorvetor.videomaker.activity.EditImageActivity;

/** Clears the second bottom frame. */
public final class ClearFrameBottomAction implements xg.a_2 {
  public final EditImageActivity activity;

  public ClearFrameBottomAction(EditImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object c() {
    EditImageActivity activity = this.activity;
    yg.j_2.f(activity, "this$0");
    p2.a_2 binding = activity.binding;
    yg.j_2.c(binding);
    ((EditImageBinding) binding).frameBottomTwo.removeAllViews();
    return kg.p_2.a;
  }
}
