/*
 * Holds the confirm dialog's root, title, message and the nested binding of its button row. It has
 * no inflate or bind, so whatever builds it passes each part in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Confirm dialog (dialog_confirm): title, message and the cancel/OK buttons.
 */
public final class ConfirmBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DialogButtonsBinding buttons;

  public final TextView message;

  public final TextView title;

  public ConfirmBinding(ConstraintLayout rootView, DialogButtonsBinding buttons, TextView message, TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.message = message;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
