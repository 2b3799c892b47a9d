package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two image views under a ConstraintLayout root. getRoot returns the root rather than an image.
 */
public final class ImagePairTwoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public ImagePairTwoBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
