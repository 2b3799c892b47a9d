package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for two tab labels under a ConstraintLayout root.
 */
public final class TabTextsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tab1;

  public final TextView tab2;

  /** tab1 and tab2 under their other first-commit names (their view ids), which the music screen reads. */
  public final TextView txtTab1;

  public final TextView txtTab2;

  public TabTextsBinding(ConstraintLayout rootView, TextView tab1,
      TextView tab2) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.txtTab1 = tab1;
    this.txtTab2 = tab2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * txtTab1 is checked before txtTab2, so when both are missing the error names txtTab1. The root
   * is cast only after both are found.
   */
  public static TabTextsBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.txtTab1;
      TextView tab1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.txtTab2;
      TextView tab2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      return new TabTextsBinding((ConstraintLayout) rootView, tab1, tab2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
