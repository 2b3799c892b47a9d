/*
 * Wraps the photo-picking screen: a toolbar with its own binding, the album list, the image grid
 * with a progress bar and an empty label, and the selected-images bar with its count, clear icon,
 * list and next button. There is also an ad container. inflate builds the layout and bind resolves
 * every view under the root. Any absent view ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import databinding.ToolbarPickPhotoBinding;

/** activity_pick_photo (written by hand: nothing generates view bindings in this build). */
public final class PickPhotoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a single view. Its fields come from ToolbarPickPhotoBinding.bind,
   * run on the view that has this id.
   */
  public final ToolbarPickPhotoBinding toolBar;

  public final FrameLayout groupAlbum;

  public final RecyclerView rvImages;

  public final ProgressBar progressBar;

  public final TextView tvNoImage;

  public final RecyclerView rvAlbum;

  /**
   * The container of the selected-images bar that holds selectedCount, imgClear, rvSelected and
   * btnNext.
   */
  public final ConstraintLayout viewImageSelected;

  public final TextView selectedCount;

  public final ImageView imgClear;

  public final RecyclerView rvSelected;

  public final TextView btnNext;

  public final FrameLayout adContainerView;

  public PickPhotoBinding(ConstraintLayout rootView, ToolbarPickPhotoBinding toolBar, FrameLayout groupAlbum, RecyclerView rvImages, ProgressBar progressBar, TextView tvNoImage, RecyclerView rvAlbum, ConstraintLayout viewImageSelected, TextView selectedCount, ImageView imgClear, RecyclerView rvSelected, TextView btnNext, FrameLayout adContainerView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.groupAlbum = groupAlbum;
    this.rvImages = rvImages;
    this.progressBar = progressBar;
    this.tvNoImage = tvNoImage;
    this.rvAlbum = rvAlbum;
    this.viewImageSelected = viewImageSelected;
    this.selectedCount = selectedCount;
    this.imgClear = imgClear;
    this.rvSelected = rvSelected;
    this.btnNext = btnNext;
    this.adContainerView = adContainerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PickPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PickPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar is bound first. If it is missing, or the nested bind fails, none of the later
   * lookups run. After that, the views are checked in field order and the first missing id is
   * reported.
   */
  public static PickPhotoBinding bind(View rootView) {
    // Found only as a plain View, because its own binding's bind handles what lies inside it.
    View toolBarView = ViewBindings.findChildViewById(rootView, R.id.toolBar);
    if (toolBarView == null) throw missing(rootView, R.id.toolBar);
    ToolbarPickPhotoBinding toolBar = ToolbarPickPhotoBinding.bind(toolBarView);
    FrameLayout groupAlbum = ViewBindings.findChildViewById(rootView, R.id.groupAlbum);
    if (groupAlbum == null) throw missing(rootView, R.id.groupAlbum);
    RecyclerView rvImages = ViewBindings.findChildViewById(rootView, R.id.rvImages);
    if (rvImages == null) throw missing(rootView, R.id.rvImages);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) throw missing(rootView, R.id.progressBar);
    TextView tvNoImage = ViewBindings.findChildViewById(rootView, R.id.tvNoImage);
    if (tvNoImage == null) throw missing(rootView, R.id.tvNoImage);
    RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, R.id.rvAlbum);
    if (rvAlbum == null) throw missing(rootView, R.id.rvAlbum);
    ConstraintLayout viewImageSelected = ViewBindings.findChildViewById(rootView, R.id.viewImageSelected);
    if (viewImageSelected == null) throw missing(rootView, R.id.viewImageSelected);
    TextView selectedCount = ViewBindings.findChildViewById(rootView, R.id.selectedCount);
    if (selectedCount == null) throw missing(rootView, R.id.selectedCount);
    ImageView imgClear = ViewBindings.findChildViewById(rootView, R.id.imgClear);
    if (imgClear == null) throw missing(rootView, R.id.imgClear);
    RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, R.id.rvSelected);
    if (rvSelected == null) throw missing(rootView, R.id.rvSelected);
    TextView btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
    if (btnNext == null) throw missing(rootView, R.id.btnNext);
    // Looked up and checked like every other view, so a layout without this container cannot be
    // bound even if no ad is shown.
    FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, R.id.adContainerView);
    if (adContainerView == null) throw missing(rootView, R.id.adContainerView);
    // Thirteen arguments are matched by position. The three RecyclerViews and the three TextViews
    // share types, so swapping two of them would still compile. The root must be a
    // ConstraintLayout for the cast.
    return new PickPhotoBinding((ConstraintLayout) rootView, toolBar, groupAlbum, rvImages, progressBar, tvNoImage, rvAlbum, viewImageSelected, selectedCount, imgClear, rvSelected, btnNext, adContainerView);
  }

  /**
   * The exception is returned for bind to throw. Its text ends with the missing id's full resource
   * name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
