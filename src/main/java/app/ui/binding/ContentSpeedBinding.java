/*
 * Holds the speed panel: the speed seek bar and its five labels, under a LinearLayout root.
 * inflate goes through bind, which checks each child in turn inside a labeled block. A shared id
 * variable holds the id last looked up, so any break leads to a single exception naming exactly
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.SpeedViewSeekBar;

/**
 * layout_content_speed: the speed labels (0.5x to 2x) over the speed bar.
 */
public final class ContentSpeedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SpeedViewSeekBar speedViewSeekBar;

  public final TextView txt05;

  public final TextView txt10;

  public final TextView txt15;

  public final TextView txt20;

  public final TextView txt75;

  public ContentSpeedBinding(LinearLayout rootView, SpeedViewSeekBar speedViewSeekBar, TextView txt05, TextView txt10, TextView txt15, TextView txt20, TextView txt75) {
    this.rootView = rootView;
    this.speedViewSeekBar = speedViewSeekBar;
    this.txt05 = txt05;
    this.txt10 = txt10;
    this.txt15 = txt15;
    this.txt20 = txt20;
    this.txt75 = txt75;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContentSpeedBinding inflate(LayoutInflater inflater) {
    // A null parent with false skips addView, so this overload needs no container.
    return inflate(inflater, null, false);
  }

  public static ContentSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentSpeedBinding bind(View rootView) {
    // id is declared outside the block so the code after the block can read which lookup failed.
    int id;
    // Any break jumps to the throw after the block. Only a complete set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.speedViewSeekBar;
      SpeedViewSeekBar speedViewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedViewSeekBar == null) {
        break missingId;
      }
      id = R.id.txt05;
      TextView txt05 = ViewBindings.findChildViewById(rootView, id);
      if (txt05 == null) {
        break missingId;
      }
      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }
      id = R.id.txt15;
      TextView txt15 = ViewBindings.findChildViewById(rootView, id);
      if (txt15 == null) {
        break missingId;
      }
      id = R.id.txt20;
      TextView txt20 = ViewBindings.findChildViewById(rootView, id);
      if (txt20 == null) {
        break missingId;
      }
      id = R.id.txt75;
      TextView txt75 = ViewBindings.findChildViewById(rootView, id);
      if (txt75 == null) {
        break missingId;
      }
      // The arguments must match the constructor: the seek bar first, then the labels in field
      // order.
      return new ContentSpeedBinding((LinearLayout) rootView, speedViewSeekBar, txt05, txt10, txt15, txt20, txt75);
    }
    // This is reached only through a break, with id still set to the lookup that returned null.
    // For example, if txt15 is absent, id is R.id.txt15 and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
