package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** item_thumb_edit_image (written by hand: nothing generates view bindings in this build). */
public final class ItemThumbEditImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivEditSelected;

  public final ImageView ivImage;

  public ItemThumbEditImageBinding(ConstraintLayout rootView, ImageView ivEditSelected, ImageView ivImage) {
    this.rootView = rootView;
    this.ivEditSelected = ivEditSelected;
    this.ivImage = ivImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemThumbEditImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThumbEditImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumb_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThumbEditImageBinding bind(View rootView) {
    ImageView ivEditSelected = ViewBindings.findChildViewById(rootView, R.id.ivEditSelected);
    if (ivEditSelected == null) throw missing(rootView, R.id.ivEditSelected);
    ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
    if (ivImage == null) throw missing(rootView, R.id.ivImage);
    return new ItemThumbEditImageBinding((ConstraintLayout) rootView, ivEditSelected, ivImage);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
