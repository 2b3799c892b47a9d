/*
 * Holds ready references to the views of the video picker layout, so callers reach each one
 * without repeating a lookup. The constructor stores exactly the objects it is handed and checks
 * none of them. getRoot returns the top ConstraintLayout, which a host attaches or sets as its
 * content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;

/**
 * activity_pick_video: the album header and list, the video grid and the ad slot. Built by
 * PickVideoActivity.createBinding.
 */
public final class PickVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adContainerView;

  public final ConstraintLayout groupAlbum;

  public final ProgressBar progressBar;

  public final RecyclerView rvAlbum;

  public final RecyclerView rvImages;

  /**
   * This is a nested binding rather than a single view, so the toolbar's own children are reached
   * through toolBar's fields instead of through fields declared here.
   */
  public final ToolbarBinding toolBar;

  public final TextView tvNoImage;

  public PickVideoBinding(ConstraintLayout rootView, FrameLayout adContainerView,
      ConstraintLayout groupAlbum, ProgressBar progressBar, RecyclerView rvAlbum,
      RecyclerView rvImages, ToolbarBinding toolBar, TextView tvNoImage) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.groupAlbum = groupAlbum;
    this.progressBar = progressBar;
    this.rvAlbum = rvAlbum;
    this.rvImages = rvImages;
    this.toolBar = toolBar;
    this.tvNoImage = tvNoImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
