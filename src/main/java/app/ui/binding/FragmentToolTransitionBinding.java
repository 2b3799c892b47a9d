/*
 * Pairs a ConstraintLayout root with one RecyclerView, both supplied to the constructor. getRoot
 * returns the layout, and nothing here inflates or looks up views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentToolTransitionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public FragmentToolTransitionBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
