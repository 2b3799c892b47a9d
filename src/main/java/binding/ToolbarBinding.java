/*
 * Wraps the picker toolbar's root, back button and album label, and bind finds both children under
 * a given root view, which must be a ConstraintLayout or the cast throws ClassCastException.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * The picker's toolbar (include @id/toolBar of activity_pick_video): back button and album label.
 */
public final class ToolbarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final TextView tvAlbum;

  public ToolbarBinding(ConstraintLayout rootView, ImageView btnBack, TextView tvAlbum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvAlbum = tvAlbum;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View view) {
    // The ids are checked in order, btnBack before tvAlbum, so when both are missing the error
    // names btnBack.
    int id = R.id.btnBack;
    ImageView btnBack = ViewBindings.findChildViewById(view, id);
    if (btnBack != null) {
      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(view, id);
      if (tvAlbum != null) {
        return new ToolbarBinding((ConstraintLayout) view, btnBack, tvAlbum);
      }
    }
    // id still holds the id whose lookup returned null, so the message names the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
