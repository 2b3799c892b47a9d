/*
 * Binds a toolbar with a back button, an apply button and a title. bind checks the three children
 * in turn inside a labelled block and leaves it on the first one missing. The shared code after
 * the block then reports that id. When all are found, bind returns the binding, whose constructor
 * also stores the back button as ivBack.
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

/**
 * toolbar_cut_video: back, the screen's title and Apply, for the cut and extract-audio screens.
 */
public final class ToolbarCutVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnBack;

  /** btnBack under the name the cut screen uses. */
  public final ImageView ivBack;

  public final ImageView ivApply;

  public final TextView tvTitle;

  public ToolbarCutVideoBinding(ConstraintLayout rootView, ImageView btnBack, ImageView ivApply, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivBack = btnBack;
    this.ivApply = ivApply;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns ConstraintLayout instead of View, a covariant override that spares callers a cast when
   * they need the layout's own methods.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root then gets no parent-supplied
   * layout parameters.
   */
  public static ToolbarCutVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarCutVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_cut_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarCutVideoBinding bind(View rootView) {
    int id;
    // Each break leaves this block with id still set to the lookup that just returned null.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new ToolbarCutVideoBinding((ConstraintLayout) rootView, btnBack, ivApply, tvTitle);
    }
    // Reached only by a break, so id names the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
