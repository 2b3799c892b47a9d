/*
 * Groups a root layout, a RecyclerView and a nested SeekBarRowBinding, and exposes the list and
 * the row a second time under other field names.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ExportPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final SeekBarRowBinding seekPanel;

  /** The same views under the names the text colour page reads them by. */
  public final RecyclerView colorPicker;

  public final SeekBarRowBinding includeSeekbar;

  public ExportPanelBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, SeekBarRowBinding seekPanel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekPanel = seekPanel;
    // The alias fields hold the same objects as recyclerView and seekPanel, so a change made
    // through either name reaches the same view.
    this.colorPicker = recyclerView;
    this.includeSeekbar = seekPanel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
