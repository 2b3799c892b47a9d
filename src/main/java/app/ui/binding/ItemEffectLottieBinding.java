package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * item_effect_lottie: one animated effect (written by hand: nothing generates view bindings in
 * this build). EffectAdapter inflates the layout and finds the views itself; lottieView is the
 * name the composition listener uses for lottieAnimationView.
 */
public final class ItemEffectLottieBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgBorder;

  public final ImageView imgNone;

  public final ImageView smallIcon;

  public final LottieAnimationView lottieAnimationView;

  public final LottieAnimationView lottieView;

  public ItemEffectLottieBinding(ImageView imgBorder, ImageView imgNone, ImageView smallIcon, ConstraintLayout rootView, LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.imgBorder = imgBorder;
    this.imgNone = imgNone;
    this.smallIcon = smallIcon;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieView = lottieAnimationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
