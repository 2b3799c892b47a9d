/*
 * Holds a ConstraintLayout root and two RecyclerViews, all passed in by the caller. There is no
 * inflate or bind method, so nothing here checks the views or their place under the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView firstRecycler;

  public final RecyclerView secondRecycler;

  public DualRecyclerBinding(ConstraintLayout rootView,
      RecyclerView firstRecycler, RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
