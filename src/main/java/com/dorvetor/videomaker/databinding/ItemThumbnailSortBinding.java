package com.dorvetor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** item_thumbnail_sort (written by hand: nothing generates view bindings in this build). */
public final class ItemThumbnailSortBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivThumb;

  public final ImageView ivThumbSelected;

  public ItemThumbnailSortBinding(ConstraintLayout rootView, ImageView ivThumb, ImageView ivThumbSelected) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivThumbSelected = ivThumbSelected;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemThumbnailSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThumbnailSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumbnail_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThumbnailSortBinding bind(View rootView) {
    ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
    if (ivThumb == null) throw missing(rootView, R.id.ivThumb);
    ImageView ivThumbSelected = ViewBindings.findChildViewById(rootView, R.id.ivThumbSelected);
    if (ivThumbSelected == null) throw missing(rootView, R.id.ivThumbSelected);
    return new ItemThumbnailSortBinding((ConstraintLayout) rootView, ivThumb, ivThumbSelected);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
