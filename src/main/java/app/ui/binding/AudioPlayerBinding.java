/*
 * Holds the MP3 player screen's views under a ConstraintLayout root. It has no inflate or bind, so
 * whatever builds it must find each view and pass it in the constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * MP3 player screen (activity_audio_player): play/pause, seek bar and times, the file's folder, the
 * ringtone, share and delete actions, and the native ad slot.
 */
public final class AudioPlayerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnPlayPause;

  public final TextView btnSetRington;

  public final FrameLayout frameHeader;

  public final ImageView imgDelete;

  public final ImageView imgShare;

  public final ImageView ivBack;

  public final ImageView ivHome;

  public final FrameLayout nativeAds;

  public final SeekBar seekBarVideo;

  public final TextView tvCurrentTime;

  public final TextView tvPath;

  public final TextView tvTotalTime;

  /**
   * The thirteen arguments are taken by position. Neighbouring arguments of the same type, such as
   * imgDelete and imgShare or ivBack and ivHome, still compile if a caller swaps them, so the
   * order must be kept by hand.
   */
  public AudioPlayerBinding(ConstraintLayout rootView, ImageView btnPlayPause,
      TextView btnSetRington, FrameLayout frameHeader, ImageView imgDelete, ImageView imgShare,
      ImageView ivBack, ImageView ivHome, FrameLayout nativeAds, SeekBar seekBarVideo,
      TextView tvCurrentTime, TextView tvPath, TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnSetRington = btnSetRington;
    this.frameHeader = frameHeader;
    this.imgDelete = imgDelete;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.nativeAds = nativeAds;
    this.seekBarVideo = seekBarVideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPath = tvPath;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
