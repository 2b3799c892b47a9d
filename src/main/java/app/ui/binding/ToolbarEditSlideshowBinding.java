/*
 * Binds the slideshow editor's toolbar: a back button, a quality button and a save button. inflate
 * builds the layout and passes its root to bind. bind looks up the three children in order and
 * throws a NullPointerException for the first one absent. The constructor then stores the quality
 * button a second time as tvQuality, so both names refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** toolbar_edit_slideshow (written by hand: nothing generates view bindings in this build). */
public final class ToolbarEditSlideshowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final TextView btnChangeQuality;

  public final TextView btnSave;

  /** The quality button under the name the quality label collector uses: it shows the export quality. */
  public final TextView tvQuality;

  public ToolbarEditSlideshowBinding(ConstraintLayout rootView, ImageView btnBack, TextView btnChangeQuality, TextView btnSave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeQuality = btnChangeQuality;
    this.btnSave = btnSave;
    // The same object as btnChangeQuality, so text written through tvQuality appears on the
    // quality button.
    this.tvQuality = btnChangeQuality;
  }

  /**
   * Declared to return ConstraintLayout, so callers get the root's concrete type without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller adds the returned root wherever the toolbar
   * goes.
   */
  public static ToolbarEditSlideshowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarEditSlideshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_edit_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarEditSlideshowBinding bind(View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
    if (btnBack == null) throw missing(rootView, R.id.btnBack);
    TextView btnChangeQuality = ViewBindings.findChildViewById(rootView, R.id.btnChangeQuality);
    if (btnChangeQuality == null) throw missing(rootView, R.id.btnChangeQuality);
    TextView btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
    if (btnSave == null) throw missing(rootView, R.id.btnSave);
    // The root is cast last, so a root of another type fails with a ClassCastException only after
    // all three children are found.
    return new ToolbarEditSlideshowBinding((ConstraintLayout) rootView, btnBack, btnChangeQuality, btnSave);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
