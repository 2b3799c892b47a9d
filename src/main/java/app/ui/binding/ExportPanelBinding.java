package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a recycler and a nested seek-bar row binding. getRoot returns only the outer
 * ConstraintLayout, not the nested row's root.
 */
public final class ExportPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final SeekBarRowBinding seekPanel;

  public ExportPanelBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, SeekBarRowBinding seekPanel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekPanel = seekPanel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
