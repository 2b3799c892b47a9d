/*
 * Holds the views of the text shadow editor so its page can read and set them directly; the
 * constructor only stores the references and does no lookup or null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * fragment_edit_text_shadow: the shadow colour list, the blur row, and the X/Y offset bars with
 * their values. TextShadowBindingInflater looks the views up.
 */
public final class EditTextShadowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView colorPicker;

  public final ConstraintLayout ctlSeekBar;

  /**
   * The blur row comes as a nested SeekBarRowBinding rather than as separate views.
   */
  public final SeekBarRowBinding includeSeekbar;

  /**
   * seekBarX and seekBarY are AppCompatSeekBar, paired with tvProgressX and tvProgressY.
   */
  public final AppCompatSeekBar seekBarX;

  public final AppCompatSeekBar seekBarY;

  public final TextView tvProgressX;

  public final TextView tvProgressY;

  public EditTextShadowBinding(ConstraintLayout rootView, RecyclerView colorPicker,
      ConstraintLayout ctlSeekBar, SeekBarRowBinding includeSeekbar, AppCompatSeekBar seekBarX,
      AppCompatSeekBar seekBarY, TextView tvProgressX, TextView tvProgressY) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.ctlSeekBar = ctlSeekBar;
    this.includeSeekbar = includeSeekbar;
    this.seekBarX = seekBarX;
    this.seekBarY = seekBarY;
    this.tvProgressX = tvProgressX;
    this.tvProgressY = tvProgressY;
  }

  /**
   * Returns the root given to the constructor, widened to View.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
