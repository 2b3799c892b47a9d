/*
 * Inflates the detail-image layout and binds its back button and photo, which are stored by
 * position as firstImage and secondImage. The one-argument inflate passes no parent. The
 * three-argument form inflates, adds the root to parent if asked, then hands it to bind, which
 * finds both views and throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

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

  /**
   * activity_detail_image (DetailImageActivity): firstImage is the back button, secondImage the
   * photo under it.
   */
  public static ImageOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params. Attaching
    // happens only through addView below, which means a null parent requires attachToParent to be
    // false.
    View root = inflater.inflate(R.layout.activity_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageOverlayBinding bind(View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
    // The back button is checked before the photo, so when both are absent the error names the
    // back button.
    if (btnBack == null) throw missing(rootView, R.id.btnBack);
    ImageView imgDetail = ViewBindings.findChildViewById(rootView, R.id.imgDetail);
    if (imgDetail == null) throw missing(rootView, R.id.imgDetail);
    return new ImageOverlayBinding((ConstraintLayout) rootView, btnBack, imgDetail);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
