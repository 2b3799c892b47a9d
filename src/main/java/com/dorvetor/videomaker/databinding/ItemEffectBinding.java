/*
 * Binds the effect thumbnail layout. inflate builds it and passes the root to bind, which checks
 * its three image views one at a time. The first one missing ends in a NullPointerException that
 * names its id.
 */
package com.dorvetor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** item_effect: one effect or frame thumbnail with its download state (written by hand: nothing generates view bindings in this build). */
public final class ItemEffectBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imgEffect;

  public final ImageView imgBorder;

  public final ImageView imgDownload;

  public ItemEffectBinding(FrameLayout rootView, ImageView imgEffect, ImageView imgBorder, ImageView imgDownload) {
    this.rootView = rootView;
    this.imgEffect = imgEffect;
    this.imgBorder = imgBorder;
    this.imgDownload = imgDownload;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For a row with no parent: nothing is attached, so the caller adds the returned root itself.
   */
  public static ItemEffectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is then added to it
    // by hand.
    View root = inflater.inflate(R.layout.item_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is checked right after its lookup, so the error names exactly the first one missing.
   * The root must be a FrameLayout for the final cast.
   */
  public static ItemEffectBinding bind(View rootView) {
    ImageView imgEffect = ViewBindings.findChildViewById(rootView, R.id.imgEffect);
    if (imgEffect == null) throw missing(rootView, R.id.imgEffect);
    ImageView imgBorder = ViewBindings.findChildViewById(rootView, R.id.imgBorder);
    if (imgBorder == null) throw missing(rootView, R.id.imgBorder);
    ImageView imgDownload = ViewBindings.findChildViewById(rootView, R.id.imgDownload);
    if (imgDownload == null) throw missing(rootView, R.id.imgDownload);
    return new ItemEffectBinding((FrameLayout) rootView, imgEffect, imgBorder, imgDownload);
  }

  /**
   * Returned rather than thrown, so bind can write throw missing(...); the message carries the
   * id's full resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
