/*
 * Binds one cell of the video grid. There is no separate bind method: inflate both builds the
 * layout and looks up the thumbnail and duration views. It throws a NullPointerException naming
 * the first view that is missing.
 */
package com.dorvetor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * item_video: one cell of the video picker's grid, a thumbnail with the video's duration.
 */
public final class ItemVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgThumbnail;

  /**
   * The same object as rootView, because inflate passes the inflated root for both.
   */
  public final ConstraintLayout layout;

  public final TextView txtDuration;

  public ItemVideoBinding(ConstraintLayout rootView, ImageView imgThumbnail,
      ConstraintLayout layout, TextView txtDuration) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.layout = layout;
    this.txtDuration = txtDuration;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent needs a non-null parent, since the root is then added to it by hand.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id follows the lookups, so a missing thumbnail leaves R.id.imgThumbnail in the message and a
    // missing duration leaves R.id.txtDuration.
    int id = R.id.imgThumbnail;
    ImageView imgThumbnail = ViewBindings.findChildViewById(root, id);
    if (imgThumbnail != null) {
      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(root, id);
      if (txtDuration != null) {
        // The root must be a ConstraintLayout for this cast.
        ConstraintLayout layout = (ConstraintLayout) root;
        return new ItemVideoBinding(layout, imgThumbnail, layout, txtDuration);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
