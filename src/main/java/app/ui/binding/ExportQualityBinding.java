/*
 * Holds a root ConstraintLayout, an ExportQualitySeekBar and a text label, all given to the
 * constructor. No inflation and no id checks happen in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.ui.customview.ExportQualitySeekBar;

import androidx.viewbinding.ViewBinding;

public final class ExportQualityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ExportQualitySeekBar qualitySeekBar;

  public final TextView label;

  public ExportQualityBinding(ConstraintLayout rootView,
      ExportQualitySeekBar qualitySeekBar, TextView label) {
    this.rootView = rootView;
    this.qualitySeekBar = qualitySeekBar;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
