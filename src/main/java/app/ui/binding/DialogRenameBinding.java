/*
 * Holds the rename dialog's views; the constructor stores the references as given and does no
 * lookup or checking, so the caller must find them in the inflated layout first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Rename dialog (dialog_rename): the name field, its clear button and the cancel/OK buttons.
 */
public final class DialogRenameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnDelete;

  public final EditText edtText;

  /**
   * The cancel and OK buttons come as a nested binding rather than as two separate views.
   */
  public final DialogButtonsBinding buttons;

  public DialogRenameBinding(ConstraintLayout rootView, ImageView btnDelete, EditText edtText, DialogButtonsBinding buttons) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.edtText = edtText;
    this.buttons = buttons;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
