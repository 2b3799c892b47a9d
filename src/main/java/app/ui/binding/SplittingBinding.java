/*
 * Checks that a splitting-progress layout has its description text, progress bar and title text,
 * in that order, and on success wraps only the root ConstraintLayout. The three children are
 * required but not kept, so callers reach them only through the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

public final class SplittingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public SplittingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SplittingBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.desSplitting;
      // A view with this id but the wrong type fails the cast with ClassCastException, while a
      // missing view breaks out to the throw below.
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.progress;
      if ((ProgressBar) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.titleSplitting;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new SplittingBinding((ConstraintLayout) rootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
