package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * fragment_edit_label_text: the label colour list and the label opacity row under it.
 * ViewBindingInflater looks the views up.
 */
public final class FragmentEditLabelTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView colorPicker;

  public final SeekBarRowBinding includeSeekbar;

  public FragmentEditLabelTextBinding(ConstraintLayout rootView, RecyclerView colorPicker,
      SeekBarRowBinding includeSeekbar) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.includeSeekbar = includeSeekbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
