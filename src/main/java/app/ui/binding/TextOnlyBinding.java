/*
 * Pairs a ConstraintLayout root with one TextView label, both set by the constructor. getRoot
 * returns the layout, and nothing here checks either view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView label;

  public TextOnlyBinding(ConstraintLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
