/*
 * Holds a ConstraintLayout root and two TextViews named first and second, all set by the
 * constructor. There is no factory, so the views are not checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TabLabelsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView first;

  public final TextView second;

  public TabLabelsBinding(ConstraintLayout rootView, TextView first,
      TextView second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
