package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

/**
 * Row with a border image, a seek bar and its progress text. It is also nested in
 * ExportPanelBinding as seekPanel.
 */
public final class SeekBarRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView border;

  public final SeekBar seekBar;

  public final TextView progressText;

  /** The progress text under the name the text colour page reads it by. */
  public final TextView valueText;

  /** The row and its image under the names the text border page reads them by. */
  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public SeekBarRowBinding(ConstraintLayout rootView, ImageView border,
      SeekBar seekBar, TextView progressText) {
    this.rootView = rootView;
    this.border = border;
    this.seekBar = seekBar;
    this.progressText = progressText;
    this.valueText = progressText;
    this.rootLayout = rootView;
    this.icon = border;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Children are checked in the order ivBorder, seekBar, tvProgress. The root is cast only after
   * all three are found.
   */
  public static SeekBarRowBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.ivBorder;
      ImageView border = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new SeekBarRowBinding((ConstraintLayout) rootView, border, seekBar, progressText);
    }
    // The message names the first of those ids whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
