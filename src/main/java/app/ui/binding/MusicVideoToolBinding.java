/*
 * Holds the music tool's views: the container for the music volume, the change and delete icons,
 * the thumbnail, the two volume SeekBars, and the duration and title texts. The constructor only
 * stores them.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_tool_music_video: the video's and the music's volume, the chosen track with change and remove
 * (BindingInflater.inflate2 builds it).
 */
public final class MusicVideoToolBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout groupMusicVolume;

  public final ImageView imgChange;

  public final ImageView imgDelete;

  public final ImageView imgThumb;

  public final SeekBar seekBarMusicVolume;

  public final SeekBar seekBarVideoVolume;

  public final TextView txtDuration;

  public final TextView txtTitle;

  /**
   * Every field is taken by position with no lookup or null check. seekBarMusicVolume comes before
   * seekBarVideoVolume, and txtDuration before txtTitle, so a caller that swaps a pair still
   * compiles.
   */
  public MusicVideoToolBinding(ConstraintLayout rootView, ConstraintLayout groupMusicVolume, ImageView imgChange, ImageView imgDelete, ImageView imgThumb, SeekBar seekBarMusicVolume, SeekBar seekBarVideoVolume, TextView txtDuration, TextView txtTitle) {
    this.rootView = rootView;
    this.groupMusicVolume = groupMusicVolume;
    this.imgChange = imgChange;
    this.imgDelete = imgDelete;
    this.imgThumb = imgThumb;
    this.seekBarMusicVolume = seekBarMusicVolume;
    this.seekBarVideoVolume = seekBarVideoVolume;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
