/*
 * Binds an inflated dialog footer to its cancel and OK buttons. bind looks up cancel first and OK
 * second, and it throws with the name of whichever is missing first. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton cancelButton;

  public final AppCompatButton okButton;

  public DialogButtonsBinding(ConstraintLayout rootView,
      AppCompatButton cancelButton, AppCompatButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogButtonsBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // Cancel is checked before OK, so when both are absent the error names the cancel button.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found, so a root of the wrong type shows up
      // as ClassCastException after the lookups succeed.
      return new DialogButtonsBinding((ConstraintLayout) rootView, cancelButton, okButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
