/*
 * Gives typed access to the frame list layout's views: the list, a progress bar and a retry text.
 * Either inflate overload inflates the layout and passes its root to bind, which looks up the
 * three children in order, throws for the first one absent, and casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** fragment_list_frame: the frames of one category (written by hand: nothing generates view bindings in this build). */
public final class FragmentListFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView detailFrameRV;

  public final ProgressBar progressBar;

  public final TextView tvRetry;

  public FragmentListFrameBinding(FrameLayout rootView, RecyclerView detailFrameRV, ProgressBar progressBar, TextView tvRetry) {
    this.rootView = rootView;
    this.detailFrameRV = detailFrameRV;
    this.progressBar = progressBar;
    this.tvRetry = tvRetry;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentListFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when attachToParent is false; passing true with a null
   * parent fails at addView.
   */
  public static FragmentListFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in field order, so if both progressBar and tvRetry are absent only
   * progressBar is named in the exception.
   */
  public static FragmentListFrameBinding bind(View rootView) {
    RecyclerView detailFrameRV = ViewBindings.findChildViewById(rootView, R.id.detailFrameRV);
    if (detailFrameRV == null) throw missing(rootView, R.id.detailFrameRV);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) throw missing(rootView, R.id.progressBar);
    TextView tvRetry = ViewBindings.findChildViewById(rootView, R.id.tvRetry);
    if (tvRetry == null) throw missing(rootView, R.id.tvRetry);
    return new FragmentListFrameBinding((FrameLayout) rootView, detailFrameRV, progressBar, tvRetry);
  }

  /**
   * Builds the exception with the full resource name of the missing id, for example one ending in
   * id/tvRetry when that view is absent.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
