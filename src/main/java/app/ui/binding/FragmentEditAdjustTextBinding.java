/*
 * Holds the views of the text adjust page as final fields set once by the constructor, so code can
 * reach them without repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The text adjust page (layout fragment_edit_adjust_text): alignment and bold/italic/underline
 * buttons, line and letter spacing bars with their values. app.editor.Inflater looks the views up.
 */
public final class FragmentEditAdjustTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView alignLeft;
  public final ImageView alignMiddle;
  public final ImageView alignRight;
  /**
   * The seek bars and their value text views are stored separately; nothing here keeps a bar and
   * its label in step.
   */
  public final SeekBar seekBarLineSpace;
  public final SeekBar seekBarSpaceLetter;
  public final ImageView textBold;
  public final ImageView textItalic;
  public final ImageView textUnderline;
  public final TextView tvProgressLineSpace;
  public final TextView tvProgressSpaceLetter;

  /**
   * Takes views already found by the caller and checks none of them, so a null argument ends up in
   * its field.
   */
  public FragmentEditAdjustTextBinding(ConstraintLayout rootView, ImageView alignLeft,
      ImageView alignMiddle, ImageView alignRight, SeekBar seekBarLineSpace,
      SeekBar seekBarSpaceLetter, ImageView textBold, ImageView textItalic, ImageView textUnderline,
      TextView tvProgressLineSpace, TextView tvProgressSpaceLetter) {
    this.rootView = rootView;
    this.alignLeft = alignLeft;
    this.alignMiddle = alignMiddle;
    this.alignRight = alignRight;
    this.seekBarLineSpace = seekBarLineSpace;
    this.seekBarSpaceLetter = seekBarSpaceLetter;
    this.textBold = textBold;
    this.textItalic = textItalic;
    this.textUnderline = textUnderline;
    this.tvProgressLineSpace = tvProgressLineSpace;
    this.tvProgressSpaceLetter = tvProgressSpaceLetter;
  }

  /**
   * Returns the root as a plain View; callers that need it as a ConstraintLayout can read rootView
   * directly.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
