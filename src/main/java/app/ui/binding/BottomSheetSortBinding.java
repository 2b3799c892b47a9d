/*
 * Holds the sort sheet's views: cancel and done buttons and the thumbnail list, under a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument one with no
 * parent. That one inflates detached, adds the root to parent only on request, and binds. bind
 * fails with the resource name of the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** bottom_sheet_sort (written by hand: nothing generates view bindings in this build). */
public final class BottomSheetSortBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgCancel;

  public final ImageView imgDone;

  public final RecyclerView rvThumbnail;

  public BottomSheetSortBinding(ConstraintLayout rootView, ImageView imgCancel, ImageView imgDone, RecyclerView rvThumbnail) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgDone = imgDone;
    this.rvThumbnail = rvThumbnail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetSortBinding inflate(LayoutInflater inflater) {
    // A null parent together with false skips the addView branch, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  public static BottomSheetSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below, so that the sheet's root,
    // not parent, is what gets bound.
    View root = inflater.inflate(R.layout.bottom_sheet_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetSortBinding bind(View rootView) {
    ImageView imgCancel = ViewBindings.findChildViewById(rootView, R.id.imgCancel);
    if (imgCancel == null) throw missing(rootView, R.id.imgCancel);
    ImageView imgDone = ViewBindings.findChildViewById(rootView, R.id.imgDone);
    if (imgDone == null) throw missing(rootView, R.id.imgDone);
    RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, R.id.rvThumbnail);
    if (rvThumbnail == null) throw missing(rootView, R.id.rvThumbnail);
    // rootView must be the layout's ConstraintLayout root, or the cast throws.
    return new BottomSheetSortBinding((ConstraintLayout) rootView, imgCancel, imgDone, rvThumbnail);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
