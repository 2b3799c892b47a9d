/*
 * Binds fragment_tool_music's ConstraintLayout root to its single RecyclerView, rvMusic. inflate
 * inflates without attaching, adds the root to parent when asked, and calls bind. bind throws a
 * NullPointerException naming rvMusic if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** fragment_tool_music (written by hand: nothing generates view bindings in this build). */
public final class FragmentToolMusicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rvMusic;

  public FragmentToolMusicBinding(ConstraintLayout rootView, RecyclerView rvMusic) {
    this.rootView = rootView;
    this.rvMusic = rvMusic;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentToolMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child, the id is written out in the message directly instead of going through a
   * helper. The cast to ConstraintLayout then fails if the layout's root has another type.
   */
  public static FragmentToolMusicBinding bind(View rootView) {
    RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, R.id.rvMusic);
    if (rvMusic == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rvMusic)));
    }
    return new FragmentToolMusicBinding((ConstraintLayout) rootView, rvMusic);
  }
}
