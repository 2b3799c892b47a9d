/*
 * Binds the four text actions of the file action popup. bind looks them up in the order delete,
 * details, rename, share. It breaks out of the labelled block at the first one missing, so the
 * single throw names it. Otherwise it returns a binding rooted at the popup's LinearLayout.
 */
package com.dorvetor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/**
 * The action popup of a saved file (popup_window_action): rename, delete, share and details.
 */
public final class PopupWindowActionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvDelete;

  public final TextView tvDetails;

  public final TextView tvRename;

  public final TextView tvShare;

  public PopupWindowActionBinding(LinearLayout rootView, TextView tvDelete, TextView tvDetails, TextView tvRename, TextView tvShare) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvDetails = tvDetails;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PopupWindowActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it by
    // hand after inflating.
    View root = inflater.inflate(R.layout.popup_window_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both tvRename and tvShare are missing, the break happens at tvRename, so id holds
   * R.id.tvRename when the exception is built.
   */
  public static PopupWindowActionBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The popup's root must be a LinearLayout for this cast.
      return new PopupWindowActionBinding((LinearLayout) rootView, tvDelete, tvDetails, tvRename, tvShare);
    }
    // Only a break reaches this line, because the block above always returns once all four views
    // are found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
