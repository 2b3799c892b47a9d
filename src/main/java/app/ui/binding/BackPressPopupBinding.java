/*
 * Inflates the back-press popup and binds its two text choices, one labelled for going back to
 * editing and one for going home. inflate passes no parent, looks up both views in order and
 * throws with the name of the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

public final class BackPressPopupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView backToEdit;

  public final TextView backToHome;

  public BackPressPopupBinding(ConstraintLayout rootView, TextView backToEdit,
      TextView backToHome) {
    this.rootView = rootView;
    this.backToEdit = backToEdit;
    this.backToHome = backToHome;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BackPressPopupBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against a container, and the
    // view is returned detached for the caller to place.
    View view = inflater.inflate(R.layout.popup_window_action_backpress, null, false);
    // The cast comes before the lookups, so a root of the wrong type fails first with
    // ClassCastException.
    ConstraintLayout layout = (ConstraintLayout) view;
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.tvBackToEdit;
      TextView backToEdit = (TextView) ViewBindings.findChildViewById(view, id);
      if (backToEdit == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView backToHome = (TextView) ViewBindings.findChildViewById(view, id);
      if (backToHome == null) {
        break missingId;
      }

      return new BackPressPopupBinding(layout, backToEdit, backToHome);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
