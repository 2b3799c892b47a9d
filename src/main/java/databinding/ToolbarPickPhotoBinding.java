/*
 * Gives typed access to the back button and title of the pick-photo toolbar layout. inflate
 * creates the layout and passes its root to bind. bind finds btnBack and then tvTitle, and throws,
 * through missing, a NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** toolbar_pick_photo (written by hand: nothing generates view bindings in this build). */
public final class ToolbarPickPhotoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final TextView tvTitle;

  public ToolbarPickPhotoBinding(ConstraintLayout rootView, ImageView btnBack, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolbarPickPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true, so
   * parent must be non-null then.
   */
  public static ToolbarPickPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarPickPhotoBinding bind(View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
    if (btnBack == null) throw missing(rootView, R.id.btnBack);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) throw missing(rootView, R.id.tvTitle);
    // Casting the root throws a ClassCastException when the layout's root is not a
    // ConstraintLayout.
    return new ToolbarPickPhotoBinding((ConstraintLayout) rootView, btnBack, tvTitle);
  }

  /**
   * Builds the exception without throwing it, so each check in bind reads throw missing(...) and
   * that branch visibly ends there.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
