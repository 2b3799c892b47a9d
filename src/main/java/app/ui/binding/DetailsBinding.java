/*
 * Holds the details dialog's views so the code filling in a file's values reaches each one
 * directly; it has no inflate or bind of its own, so whoever constructs it must pass views already
 * found in the dialog's layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Details dialog (dialog_details): the values shown for a saved file and the OK button.
 */
public final class DetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton okButton;

  public final TextView duration;

  public final TextView location;

  public final TextView name;

  public final TextView saved;

  public final TextView size;

  public DetailsBinding(ConstraintLayout rootView, AppCompatButton okButton, TextView duration, TextView location, TextView name, TextView saved, TextView size) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.duration = duration;
    this.location = location;
    this.name = name;
    this.saved = saved;
    this.size = size;
  }

  /**
   * Returns the root passed in, widened to View as ViewBinding requires.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
