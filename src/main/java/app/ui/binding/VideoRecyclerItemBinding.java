/*
 * Inflates a layout that holds one RecyclerView and binds it. inflate inflates against parent
 * without attaching, adds the root itself when asked, then looks up the RecyclerView and throws
 * with its name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoRecyclerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public VideoRecyclerItemBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VideoRecyclerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_recycler_item_video, parent, false);
    // The root is added before the lookup, so if the lookup fails the exception is thrown after
    // the view is already in parent. Passing true also needs a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and it runs only after the
      // RecyclerView has been found.
      return new VideoRecyclerItemBinding((ConstraintLayout) view, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
