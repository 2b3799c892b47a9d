/*
 * Holds the player screen's views in final fields that the constructor fills once. These are the
 * PlayerView, header, back button, title, seek bar, two time labels, and the play-pause and rotate
 * buttons. getRoot returns the top layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Video player screen (activity_video_player): the player view, its header and the seek controls.
 */
public final class VideoPlayerBinding implements ViewBinding {
  /**
   * Named root rather than rootView, unlike the other bindings in this package; getRoot returns
   * it.
   */
  public final ConstraintLayout root;

  public final ImageView btnPlayPause;

  public final ImageView btnRotate;

  public final ConstraintLayout durationContainer;

  public final ConstraintLayout header;

  public final ImageView ivBack;

  public final PlayerView playerView;

  public final SeekBar seekBar;

  public final TextView tvCurrentDuration;


  /** tvCurrentDuration under the name its given callers use. */

  public final TextView durationText;

  public final TextView tvDuration;

  public final TextView tvTitleVideo;

  public VideoPlayerBinding(ConstraintLayout root, ImageView btnPlayPause, ImageView btnRotate, ConstraintLayout durationContainer, ConstraintLayout header, ImageView ivBack, PlayerView playerView, SeekBar seekBar, TextView tvCurrentDuration, TextView tvDuration, TextView tvTitleVideo) {
    this.root = root;
    this.btnPlayPause = btnPlayPause;
    this.btnRotate = btnRotate;
    this.durationContainer = durationContainer;
    this.header = header;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.tvCurrentDuration = tvCurrentDuration;
    // durationText and tvCurrentDuration are one object, so text set through either name shows in
    // the same label.
    this.durationText = tvCurrentDuration;
    this.tvDuration = tvDuration;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
