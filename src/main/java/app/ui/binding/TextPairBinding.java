/*
 * Holds a TextView root and a second TextView field. The constructor accepts both separately, so
 * they may be one view or two.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView text;

  public TextPairBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
