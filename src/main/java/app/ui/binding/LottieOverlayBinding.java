/*
 * Holds a ConstraintLayout root and a LottieAnimationView. The constructor's animation argument is
 * stored as animSplash, and nothing here inflates or checks views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieOverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animSplash;

  public LottieOverlayBinding(ConstraintLayout rootView,
      LottieAnimationView animation) {
    this.rootView = rootView;
    this.animSplash = animation;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
