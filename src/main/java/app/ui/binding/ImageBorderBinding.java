/*
 * Holds a root layout and two images, and exposes them through two getters under the names one
 * thumbnail row uses. The getters return the stored fields directly, so the positional names and
 * the getter names always reach the same two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageBorderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public ImageBorderBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The selection border of item_thumb_edit_image (EditThumbAdapter): firstImage. */
  public ImageView getIvEditSelected() {
    return firstImage;
  }

  /** The photo of item_thumb_edit_image (EditThumbAdapter): secondImage. */
  public ImageView getIvImage() {
    return secondImage;
  }
}
