/*
 * Holds the crop screen's views: the gesture crop view, the apply and back buttons and the
 * aspect-ratio row, under a ConstraintLayout root. inflate builds the layout with no parent and
 * passes it to bind. bind looks up each child by id and throws on the first one that is absent, so
 * a screen gets either a complete binding or an exception naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * activity_crop: the crop screen (written by hand: nothing generates view bindings in this build).
 */
public final class ActivityCropBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final GestureCropImageView cropImageView;

  public final ImageView ivApply;

  public final ImageView ivBack;

  public final LinearLayout layoutAspectRatio;

  public ActivityCropBinding(ConstraintLayout rootView, GestureCropImageView cropImageView,
      ImageView ivApply, ImageView ivBack, LinearLayout layoutAspectRatio) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.ivApply = ivApply;
    this.ivBack = ivBack;
    this.layoutAspectRatio = layoutAspectRatio;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCropBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller sets it
    // as content itself.
    View root = inflater.inflate(R.layout.activity_crop, null, false);
    return bind(root);
  }

  public static ActivityCropBinding bind(View rootView) {
    // Lookups run in field order, so the first absent id in that order is the one reported.
    GestureCropImageView cropImageView = ViewBindings.findChildViewById(rootView, R.id.cropImageView);
    if (cropImageView == null) throw missing(rootView, R.id.cropImageView);
    ImageView ivApply = ViewBindings.findChildViewById(rootView, R.id.ivApply);
    if (ivApply == null) throw missing(rootView, R.id.ivApply);
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    if (ivBack == null) throw missing(rootView, R.id.ivBack);
    LinearLayout layoutAspectRatio = ViewBindings.findChildViewById(rootView, R.id.layoutAspectRatio);
    if (layoutAspectRatio == null) throw missing(rootView, R.id.layoutAspectRatio);
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityCropBinding((ConstraintLayout) rootView, cropImageView, ivApply, ivBack,
        layoutAspectRatio);
  }

  /**
   * The helper returns the exception rather than throwing it, so each call site can write throw
   * and bind visibly ends there. getResourceName turns the int id into its package:type/name form
   * for the message.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
