/*
 * Wraps one item_thumb_image_in_transition cell: a click frame, a thumbnail and a transition image
 * under a ConstraintLayout root. The inflate overloads lead to bind, and bind refuses to return a
 * binding unless all three views are found. Errors name the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** item_thumb_image_in_transition (written by hand: nothing generates view bindings in this build). */
public final class ItemThumbImageInTransitionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A FrameLayout, so bind fails at run time if the view with this id is of another type.
   */
  public final FrameLayout frameClick;

  public final ImageView ivThumb;

  public final ImageView ivTransition;

  public ItemThumbImageInTransitionBinding(ConstraintLayout rootView, FrameLayout frameClick, ImageView ivThumb, ImageView ivTransition) {
    this.rootView = rootView;
    this.frameClick = frameClick;
    this.ivThumb = ivThumb;
    this.ivTransition = ivTransition;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The cell's layout params then come from the layout file alone, and
   * nothing is attached.
   */
  public static ItemThumbImageInTransitionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the manual addView after inflating. The inflater is always told
   * false, so the binding always wraps the cell and not the parent.
   */
  public static ItemThumbImageInTransitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumb_image_in_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go frameClick, then ivThumb, then ivTransition. An exception stops at the first gap.
   * The root is cast to ConstraintLayout at the end.
   */
  public static ItemThumbImageInTransitionBinding bind(View rootView) {
    FrameLayout frameClick = ViewBindings.findChildViewById(rootView, R.id.frameClick);
    if (frameClick == null) throw missing(rootView, R.id.frameClick);
    ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
    if (ivThumb == null) throw missing(rootView, R.id.ivThumb);
    ImageView ivTransition = ViewBindings.findChildViewById(rootView, R.id.ivTransition);
    if (ivTransition == null) throw missing(rootView, R.id.ivTransition);
    return new ItemThumbImageInTransitionBinding((ConstraintLayout) rootView, frameClick, ivThumb, ivTransition);
  }

  /**
   * getResourceName turns the int id into its full package:type/entry form for the message.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
