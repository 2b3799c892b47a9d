/*
 * Binds one transition list item: a transition image, a selected-state image, a shuffle image and
 * a name. inflate builds the layout and passes its root to bind. bind looks the four children up
 * in order and throws a NullPointerException naming the first that is missing. It then casts the
 * root and builds the binding.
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

/** item_transition (written by hand: nothing generates view bindings in this build). */
public final class TransitionItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivShuffle;

  public final ImageView ivTransition;

  public final ImageView ivTransitionSelected;

  public final TextView tvNameTransition;

  public TransitionItemBinding(ConstraintLayout rootView, ImageView ivShuffle, ImageView ivTransition, ImageView ivTransitionSelected, TextView tvNameTransition) {
    this.rootView = rootView;
    this.ivShuffle = ivShuffle;
    this.ivTransition = ivTransition;
    this.ivTransitionSelected = ivTransitionSelected;
    this.tvNameTransition = tvNameTransition;
  }

  /**
   * Narrowed to ConstraintLayout, which a covariant override allows, so callers can use the root's
   * layout type directly.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the layout parameters declared on the item's root; the
   * three-argument form with a parent keeps them.
   */
  public static TransitionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls parent.addView, so it needs a non-null parent.
   */
  public static TransitionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransitionItemBinding bind(View rootView) {
    ImageView ivShuffle = ViewBindings.findChildViewById(rootView, R.id.ivShuffle);
    if (ivShuffle == null) throw missing(rootView, R.id.ivShuffle);
    ImageView ivTransition = ViewBindings.findChildViewById(rootView, R.id.ivTransition);
    if (ivTransition == null) throw missing(rootView, R.id.ivTransition);
    ImageView ivTransitionSelected = ViewBindings.findChildViewById(rootView, R.id.ivTransitionSelected);
    if (ivTransitionSelected == null) throw missing(rootView, R.id.ivTransitionSelected);
    TextView tvNameTransition = ViewBindings.findChildViewById(rootView, R.id.tvNameTransition);
    if (tvNameTransition == null) throw missing(rootView, R.id.tvNameTransition);
    // Reached only when all four lookups returned a view; the cast then fails with a
    // ClassCastException if the root is not a ConstraintLayout.
    return new TransitionItemBinding((ConstraintLayout) rootView, ivShuffle, ivTransition, ivTransitionSelected, tvNameTransition);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
