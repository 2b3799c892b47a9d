package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * item_function_edit_image: one row of the image editor's tool list (written by hand: nothing
 * generates view bindings in this build). ToolListAdapter looks the views up itself.
 */
public final class ItemFunctionEditImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final AppCompatImageView imgBgSelected;

  public final AppCompatImageView imgFunction;

  public final TextView txtFunction;

  public ItemFunctionEditImageBinding(ConstraintLayout rootView, ConstraintLayout layout,
      AppCompatImageView imgBgSelected, AppCompatImageView imgFunction, TextView txtFunction) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgBgSelected = imgBgSelected;
    this.imgFunction = imgFunction;
    this.txtFunction = txtFunction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
