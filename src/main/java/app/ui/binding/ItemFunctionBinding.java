/*
 * Holds the views of one item_function row. inflate builds the layout and passes its root to bind.
 * bind finds the icon, the selection line and the label under that root and keeps them, with the
 * root, in final fields. If a required view is absent, bind throws a NullPointerException that
 * names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** item_function (written by hand: nothing generates view bindings in this build). */
public final class ItemFunctionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments.
   */
  public final ConstraintLayout layout;

  public final AppCompatImageView imgFunction;

  public final FrameLayout lineSelected;

  public final TextView txtFunction;

  public ItemFunctionBinding(ConstraintLayout rootView, ConstraintLayout layout, AppCompatImageView imgFunction, FrameLayout lineSelected, TextView txtFunction) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgFunction = imgFunction;
    this.lineSelected = lineSelected;
    this.txtFunction = txtFunction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFunctionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the row itself. If attachToParent is true, the row is added here
   * instead, so the returned binding still wraps the row and not the parent. The parent is still
   * used to build the row's layout params. A true flag with a null parent fails at addView.
   */
  public static ItemFunctionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, so the error names only that
   * view. The root must be a ConstraintLayout, or the cast fails.
   */
  public static ItemFunctionBinding bind(View rootView) {
    AppCompatImageView imgFunction = ViewBindings.findChildViewById(rootView, R.id.imgFunction);
    if (imgFunction == null) throw missing(rootView, R.id.imgFunction);
    FrameLayout lineSelected = ViewBindings.findChildViewById(rootView, R.id.lineSelected);
    if (lineSelected == null) throw missing(rootView, R.id.lineSelected);
    TextView txtFunction = ViewBindings.findChildViewById(rootView, R.id.txtFunction);
    if (txtFunction == null) throw missing(rootView, R.id.txtFunction);
    return new ItemFunctionBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imgFunction, lineSelected, txtFunction);
  }

  /**
   * Only builds the exception; the caller throws it. getResourceName gives the id's full
   * package:type/entry name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
