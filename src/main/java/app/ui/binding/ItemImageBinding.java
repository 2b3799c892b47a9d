/*
 * Wraps one item_image cell: the thumbnail, an overlay view, a number label and an extend icon.
 * These are found by id under the inflated root. inflate always goes through bind, so every
 * binding built that way has all four views non-null or was never returned. The root fills two
 * fields, rootView and layoutItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** item_image (written by hand: nothing generates view bindings in this build). */
public final class ItemImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the root twice.
   */
  public final ConstraintLayout layoutItem;

  public final ImageView imgThumbnail;

  /**
   * Typed only as View, so bind accepts any widget with this id.
   */
  public final View viewOverlay;

  public final TextView txtNumberChoose;

  public final ImageView imgExtend;

  public ItemImageBinding(ConstraintLayout rootView, ConstraintLayout layoutItem, ImageView imgThumbnail, View viewOverlay, TextView txtNumberChoose, ImageView imgExtend) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.imgThumbnail = imgThumbnail;
    this.viewOverlay = viewOverlay;
    this.txtNumberChoose = txtNumberChoose;
    this.imgExtend = imgExtend;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attach false still lets the inflater size the cell from the parent's
   * layout params. Attaching is done after inflating, so the return value is the cell and not the
   * parent.
   */
  public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first of the four lookups that finds nothing ends bind with that id's name. Views found
   * before it are simply dropped. A root that is not a ConstraintLayout fails at the cast.
   */
  public static ItemImageBinding bind(View rootView) {
    ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, R.id.imgThumbnail);
    if (imgThumbnail == null) throw missing(rootView, R.id.imgThumbnail);
    View viewOverlay = ViewBindings.findChildViewById(rootView, R.id.viewOverlay);
    if (viewOverlay == null) throw missing(rootView, R.id.viewOverlay);
    TextView txtNumberChoose = ViewBindings.findChildViewById(rootView, R.id.txtNumberChoose);
    if (txtNumberChoose == null) throw missing(rootView, R.id.txtNumberChoose);
    ImageView imgExtend = ViewBindings.findChildViewById(rootView, R.id.imgExtend);
    if (imgExtend == null) throw missing(rootView, R.id.imgExtend);
    return new ItemImageBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imgThumbnail, viewOverlay, txtNumberChoose, imgExtend);
  }

  /**
   * Resolves the id to its full resource name for the message. This throws if the id is not a
   * known resource.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
