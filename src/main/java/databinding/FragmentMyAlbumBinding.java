/*
 * Bundles the views of a My Studio list page. It has no inflate or bind, so whoever builds it must
 * find each view and pass it to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A My Studio page (fragment_my_album): the list, its progress bar and the empty text.
 */
public final class FragmentMyAlbumBinding implements ViewBinding {
  public final ProgressBar progressBar;

  public final TextView tvEmpty;

  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public FragmentMyAlbumBinding(ProgressBar progressBar, TextView tvEmpty, ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.progressBar = progressBar;
    this.tvEmpty = tvEmpty;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Declared to return View, though it hands back the ConstraintLayout root given to the
   * constructor.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
