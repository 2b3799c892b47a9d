package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The text entry dialog (layout dialog_enter_text): the text field, close and save buttons, the
 * character count and the toolbar. EnterTextDialog looks the views up itself.
 */
public final class EnterTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final EditText editText;

  /** editText under the name its given callers use. */
  public final EditText edtEnterText;
  public final ImageView closeButton;
  public final ImageView saveButton;
  public final TextView countText;
  public final View toolbar;

  public EnterTextBinding(ConstraintLayout rootView, EditText editText, ImageView closeButton,
      ImageView saveButton, TextView countText, View toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.edtEnterText = editText;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.countText = countText;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
