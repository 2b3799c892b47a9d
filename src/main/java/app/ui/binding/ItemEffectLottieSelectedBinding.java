package app.ui.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * item_effect_lottie_selected: one effect of the custom panel's selected list (written by hand:
 * nothing generates view bindings in this build). EffectLottieAdapter inflates the layout and finds
 * the views itself; lottieView is the name its listeners use for lottieAnimationView.
 */
public final class ItemEffectLottieSelectedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgDelete;

  public final ImageView imgNone;

  public final LottieAnimationView lottieAnimationView;

  public final LottieAnimationView lottieView;

  public ItemEffectLottieSelectedBinding(ImageView imgDelete, ImageView imgNone, ConstraintLayout rootView, LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgNone = imgNone;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieView = lottieAnimationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
