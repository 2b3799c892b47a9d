/*
 * Holds the icon and title views of a home list item together with their root. It only stores the
 * views passed to its constructor and finds none itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * item_home: an icon and a title under a ConstraintLayout root.
 */
public final class ItemHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgIcon;

  public final TextView txtTitle;

  public ItemHomeBinding(ConstraintLayout rootView, ImageView imgIcon, TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
