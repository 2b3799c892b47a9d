/*
 * Wraps one item_image_selected entry: a rounded thumbnail and a remove icon under a
 * ConstraintLayout root. bind finds both by id and fails on the first one missing. inflate always
 * builds the layout first and then calls bind.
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
import com.makeramen.roundedimageview.RoundedImageView;

/** item_image_selected (written by hand: nothing generates view bindings in this build). */
public final class ItemImageSelectedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView imgThumbnail;


  /** imgThumbnail under the name its given callers use. */

  public final RoundedImageView ivThumb;

  public final ImageView imgRemove;

  public ItemImageSelectedBinding(ConstraintLayout rootView, RoundedImageView imgThumbnail, ImageView imgRemove) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    // Both thumbnail fields end up holding the one RoundedImageView, so a change made through
    // either shows in both.
    this.ivThumb = imgThumbnail;
    this.imgRemove = imgRemove;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemImageSelectedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated unattached and only added when asked. This keeps the parent's layout
   * params while still returning the row's binding. A true flag needs a non-null parent.
   */
  public static ItemImageSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thumbnail must be a RoundedImageView, or the assignment from findChildViewById fails at
   * run time. The root must be a ConstraintLayout for the final cast.
   */
  public static ItemImageSelectedBinding bind(View rootView) {
    RoundedImageView imgThumbnail = ViewBindings.findChildViewById(rootView, R.id.imgThumbnail);
    if (imgThumbnail == null) throw missing(rootView, R.id.imgThumbnail);
    ImageView imgRemove = ViewBindings.findChildViewById(rootView, R.id.imgRemove);
    if (imgRemove == null) throw missing(rootView, R.id.imgRemove);
    return new ItemImageSelectedBinding((ConstraintLayout) rootView, imgThumbnail, imgRemove);
  }

  /**
   * The message ends with the id's full resource name as given by getResourceName.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
