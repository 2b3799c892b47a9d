package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two image views under a ConstraintLayout root. getRoot returns that root, not either
 * image.
 */
public final class ImageOverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public ImageOverlayBinding(ConstraintLayout rootView, ImageView firstImage,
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
