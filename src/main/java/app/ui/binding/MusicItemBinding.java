/*
 * Holds the views of one music track row: an edit button, a play or pause icon, a silent icon, a
 * radio tick, the name and the total length. The constructor only stores what it is given and does
 * no lookup or null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** item_music_home_child, one track of the music tool; MusicAdapter2 looks its views up. */
public final class MusicItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnEdit;

  /**
   * A separate field from rootView; the constructor does not tie the two together.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView ivPlayPause;

  public final ImageView ivSilent;

  public final AppCompatRadioButton radioTick;

  public final TextView tvMusicName;

  public final TextView tvTotalDuration;

  /**
   * Arguments are matched by position. Two ImageViews and two TextViews sit next to each other, so
   * a swapped pair still compiles.
   */
  public MusicItemBinding(ConstraintLayout rootView, ImageView btnEdit, ConstraintLayout rootLayout, ImageView ivPlayPause,
      ImageView ivSilent, AppCompatRadioButton radioTick, TextView tvMusicName, TextView tvTotalDuration) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.rootLayout = rootLayout;
    this.ivPlayPause = ivPlayPause;
    this.ivSilent = ivSilent;
    this.radioTick = radioTick;
    this.tvMusicName = tvMusicName;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
