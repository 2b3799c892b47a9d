/*
 * Holds fragment_tool_edit's views: a RecyclerView (thumbRV) and four TextViews under a
 * ConstraintLayout root. The one-argument inflate forwards to the three-argument one with no
 * parent, which inflates detached, optionally attaches, and calls bind. bind fetches the five
 * children in the constructor's argument order and throws a NullPointerException on the first one
 * absent. A binding is returned only when all five were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** fragment_tool_edit (written by hand: nothing generates view bindings in this build). */
public final class FragmentToolEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView thumbRV;

  public final TextView tvAddImage;

  public final TextView tvEditImage;

  public final TextView tvSortImage;

  public final TextView tvDeleteImage;

  public FragmentToolEditBinding(ConstraintLayout rootView, RecyclerView thumbRV, TextView tvAddImage, TextView tvEditImage, TextView tvSortImage, TextView tvDeleteImage) {
    this.rootView = rootView;
    this.thumbRV = thumbRV;
    this.tvAddImage = tvAddImage;
    this.tvEditImage = tvEditImage;
    this.tvSortImage = tvSortImage;
    this.tvDeleteImage = tvDeleteImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); this form cannot request attaching, so addView is
   * never reached with a null parent.
   */
  public static FragmentToolEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  public static FragmentToolEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentToolEditBinding bind(View rootView) {
    RecyclerView thumbRV = ViewBindings.findChildViewById(rootView, R.id.thumbRV);
    if (thumbRV == null) throw missing(rootView, R.id.thumbRV);
    TextView tvAddImage = ViewBindings.findChildViewById(rootView, R.id.tvAddImage);
    if (tvAddImage == null) throw missing(rootView, R.id.tvAddImage);
    TextView tvEditImage = ViewBindings.findChildViewById(rootView, R.id.tvEditImage);
    if (tvEditImage == null) throw missing(rootView, R.id.tvEditImage);
    TextView tvSortImage = ViewBindings.findChildViewById(rootView, R.id.tvSortImage);
    if (tvSortImage == null) throw missing(rootView, R.id.tvSortImage);
    TextView tvDeleteImage = ViewBindings.findChildViewById(rootView, R.id.tvDeleteImage);
    if (tvDeleteImage == null) throw missing(rootView, R.id.tvDeleteImage);
    // The root is cast to ConstraintLayout only after every child lookup passed, so a wrong root
    // type surfaces as ClassCastException, not as a missing-view error.
    return new FragmentToolEditBinding((ConstraintLayout) rootView, thumbRV, tvAddImage, tvEditImage, tvSortImage, tvDeleteImage);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
