/*
 * Wraps the panel_transition layout: a back icon, a clips label, two apply controls and two
 * RecyclerViews, one for thumbnails and one for transitions. inflate builds the layout and then
 * calls bind, which finds all six views under the root. bind returns a binding only when every
 * view is present and throws on the first one missing. Callers therefore get non-null fields
 * without checking them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** panel_transition (written by hand: nothing generates view bindings in this build). */
public final class PanelTransitionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final TextView tvClips;

  /**
   * Declared and looked up as a TextView, so bind throws at run time if the view with this id is
   * not a TextView.
   */
  public final TextView ivApplyAll;

  public final ImageView ivApplyTransition;

  public final RecyclerView rvThumbnail;

  public final RecyclerView rvTransition;

  public PanelTransitionBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvClips, TextView ivApplyAll, ImageView ivApplyTransition, RecyclerView rvThumbnail, RecyclerView rvTransition) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvClips = tvClips;
    this.ivApplyAll = ivApplyAll;
    this.ivApplyTransition = ivApplyTransition;
    this.rvThumbnail = rvThumbnail;
    this.rvTransition = rvTransition;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PanelTransitionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached and then calling addView keeps the returned binding on the panel root.
   * The parent still supplies layout params. A true flag with a null parent fails.
   */
  public static PanelTransitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in declaration order, so the first missing id is the one reported. Each lookup
   * searches below rootView, and the root is cast to ConstraintLayout only after all six views are
   * found.
   */
  public static PanelTransitionBinding bind(View rootView) {
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    if (ivBack == null) throw missing(rootView, R.id.ivBack);
    TextView tvClips = ViewBindings.findChildViewById(rootView, R.id.tvClips);
    if (tvClips == null) throw missing(rootView, R.id.tvClips);
    TextView ivApplyAll = ViewBindings.findChildViewById(rootView, R.id.ivApplyAll);
    if (ivApplyAll == null) throw missing(rootView, R.id.ivApplyAll);
    ImageView ivApplyTransition = ViewBindings.findChildViewById(rootView, R.id.ivApplyTransition);
    if (ivApplyTransition == null) throw missing(rootView, R.id.ivApplyTransition);
    RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, R.id.rvThumbnail);
    if (rvThumbnail == null) throw missing(rootView, R.id.rvThumbnail);
    RecyclerView rvTransition = ViewBindings.findChildViewById(rootView, R.id.rvTransition);
    if (rvTransition == null) throw missing(rootView, R.id.rvTransition);
    return new PanelTransitionBinding((ConstraintLayout) rootView, ivBack, tvClips, ivApplyAll, ivApplyTransition, rvThumbnail, rvTransition);
  }

  /**
   * Only builds the exception; bind throws it. The message uses the id's full resource name, and
   * getResourceName itself throws for an unknown id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
