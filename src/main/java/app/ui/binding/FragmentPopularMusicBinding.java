/*
 * Binds fragment_popular_music's ConstraintLayout root to its ProgressBar, RecyclerView and
 * TextView. inflate makes the tree and passes it to bind, which checks the three children in order
 * and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * fragment_popular_music: the downloadable tracks.
 */
public final class FragmentPopularMusicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView rvPopularMusic;

  public final TextView tvEmpty;

  public FragmentPopularMusicBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView rvPopularMusic, TextView tvEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvPopularMusic = rvPopularMusic;
    this.tvEmpty = tvEmpty;
  }

  /**
   * The override narrows the return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPopularMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_popular_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPopularMusicBinding bind(View root) {
    int id;
    // A missing child jumps out of this block with break. id is reassigned before each lookup, so
    // after the break it names the view that was not found, for instance R.id.tvEmpty when only
    // the last lookup fails.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rvPopularMusic;
      RecyclerView rvPopularMusic = ViewBindings.findChildViewById(root, id);
      if (rvPopularMusic == null) {
        break missingId;
      }
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(root, id);
      if (tvEmpty == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentPopularMusicBinding((ConstraintLayout) root, progressBar, rvPopularMusic, tvEmpty);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

