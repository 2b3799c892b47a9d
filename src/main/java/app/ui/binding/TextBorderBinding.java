package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * fragment_text_border_layout: the border colour list and the border width row under it.
 * TextBorderInflater looks the views up.
 */
public final class TextBorderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView borderColorPicker;

  public final SeekBarRowBinding includeSeekbar;

  public TextBorderBinding(ConstraintLayout rootView, RecyclerView borderColorPicker,
      SeekBarRowBinding includeSeekbar) {
    this.rootView = rootView;
    this.borderColorPicker = borderColorPicker;
    this.includeSeekbar = includeSeekbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
