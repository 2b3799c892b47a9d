/*
 * Binds fragment_tool_duration's ConstraintLayout root to a TextView (txtDes) and a
 * SelectTimeStickerView. Both inflate overloads end in bind, which requires both children and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.SelectTimeStickerView;

/** fragment_tool_duration (written by hand: nothing generates view bindings in this build). */
public final class FragmentToolDurationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView txtDes;

  public final SelectTimeStickerView selectTime;

  public FragmentToolDurationBinding(ConstraintLayout rootView, TextView txtDes, SelectTimeStickerView selectTime) {
    this.rootView = rootView;
    this.txtDes = txtDes;
    this.selectTime = selectTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container and the returned root is left detached.
   */
  public static FragmentToolDurationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentToolDurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * txtDes is checked before selectTime, so when both are absent the message names txtDes.
   */
  public static FragmentToolDurationBinding bind(View rootView) {
    TextView txtDes = ViewBindings.findChildViewById(rootView, R.id.txtDes);
    if (txtDes == null) throw missing(rootView, R.id.txtDes);
    SelectTimeStickerView selectTime = ViewBindings.findChildViewById(rootView, R.id.selectTime);
    if (selectTime == null) throw missing(rootView, R.id.selectTime);
    return new FragmentToolDurationBinding((ConstraintLayout) rootView, txtDes, selectTime);
  }

  /**
   * Returns rather than throws, so bind can write throw at each call site.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
