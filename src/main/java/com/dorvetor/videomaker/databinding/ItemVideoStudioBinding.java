/*
 * Binds one row of the saved-video list. inflate builds the layout and passes its root to bind.
 * bind looks up eight child views in a fixed order and returns the binding only when every one is
 * found. The labelled block missingId lets each failed lookup jump straight to the single throw,
 * with id naming the view that was missing.
 */
package com.dorvetor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/**
 * A row of the My Studio lists (item_video_studio): thumbnail, name, size, duration, the more button and the selection check box.
 */
public final class ItemVideoStudioBinding implements ViewBinding {
  /**
   * The row's FrameLayout root. The layout field is a separate ConstraintLayout inside it, found
   * by R.id.layout.
   */
  public final FrameLayout rootView;

  public final ImageView imgPlay;

  public final CheckBox ivCheckBox;

  public final ImageView ivMore;

  public final ImageView ivThumbnail;

  public final ConstraintLayout layout;

  public final TextView tvDuration;

  public final TextView tvNameVideo;

  public final TextView tvSize;

  public ItemVideoStudioBinding(FrameLayout rootView, ImageView imgPlay, CheckBox ivCheckBox, ImageView ivMore, ImageView ivThumbnail, ConstraintLayout layout, TextView tvDuration, TextView tvNameVideo, TextView tvSize) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.ivCheckBox = ivCheckBox;
    this.ivMore = ivMore;
    this.ivThumbnail = ivThumbnail;
    this.layout = layout;
    this.tvDuration = tvDuration;
    this.tvNameVideo = tvNameVideo;
    this.tvSize = tvSize;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent gives the root its layout params. With attachToParent true, parent must be non-null,
   * because the root is then added to it.
   */
  public static ItemVideoStudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoStudioBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // The block ends in a return, so only a break can leave it and reach the throw below.
    missingId: {
      // The order matters for the message: when several views are missing, the first in this order
      // is named. If ivMore and tvSize are both absent, the break at ivMore leaves id at
      // R.id.ivMore.
      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      CheckBox ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameVideo;
      TextView tvNameVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVideo == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the row's root to be a FrameLayout.
      return new ItemVideoStudioBinding((FrameLayout) rootView, imgPlay, ivCheckBox, ivMore, ivThumbnail, layout, tvDuration, tvNameVideo, tvSize);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
