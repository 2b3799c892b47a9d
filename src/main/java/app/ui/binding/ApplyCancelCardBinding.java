/*
 * Binds a card view that is already inflated to its apply icon, cancel icon and label, finding
 * each one by id under the given root. The lookups run in a fixed order and stop at the first view
 * that is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

public final class ApplyCancelCardBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView applyIcon;

  public final ImageView cancelIcon;

  public final TextView label;

  public ApplyCancelCardBinding(CardView rootView, ImageView applyIcon,
      ImageView cancelIcon, TextView label) {
    this.rootView = rootView;
    this.applyIcon = applyIcon;
    this.cancelIcon = cancelIcon;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ApplyCancelCardBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException, not with the missing-view error.
    CardView card = (CardView) rootView;
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // Each null result breaks out of this block. The return below is reached only when all three
    // views are found, so code after the block always has id set to the first view that is absent.
    missingId: {
      id = R.id.ivApply;
      ImageView applyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (applyIcon == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ApplyCancelCardBinding(card, applyIcon, cancelIcon, label);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
