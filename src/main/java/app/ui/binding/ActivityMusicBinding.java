/*
 * Holds the music picker's views and has no inflate or bind of its own: the constructor takes
 * every view already found. Four views are held under two field names each, and both names are set
 * from the same constructor argument. header, headerTab and viewSplitting are nested bindings for
 * included layouts, not plain views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * activity_music: the music picker's header, tabs, pages, the player bar with its trim bar, and the splitting overlay. Built by MusicActivity.createBinding.
 */
public final class ActivityMusicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adContainerView;

  public final ConstraintLayout groupPlaying;

  public final Guideline guidelineKeyboard;


  /** guidelineKeyboard under the name its given callers use. */

  public final Guideline guideline;

  public final HeaderSearchBinding header;


  /** header under the name its given callers use. */

  public final HeaderSearchBinding headerSearch;

  public final TabTextsBinding headerTab;

  public final ImageView imgClose;

  public final RoundedImageView imgMusic;

  public final ImageView imgPlayPauseBottom;

  public final CutMusicSeekBar2 musicSeekBar;

  public final TextView tvApply;

  public final TextView tvDurationMusic;

  public final TextView tvNameMusic;

  public final TextView tvTimeEnd;

  public final TextView tvTimeStart;

  public final ViewPager viewPagerMusic;


  /** viewPagerMusic under the name its given callers use. */

  public final ViewPager viewPager;

  public final SplittingBinding viewSplitting;


  /** viewSplitting under the name its given callers use. */

  public final SplittingBinding splitting;

  /**
   * Arguments are matched by position only. Adding a view means adding an argument here and at the
   * call that builds the binding. The alias fields take no argument of their own.
   */
  public ActivityMusicBinding(ConstraintLayout rootView, FrameLayout adContainerView, ConstraintLayout groupPlaying, Guideline guidelineKeyboard, HeaderSearchBinding header, TabTextsBinding headerTab, ImageView imgClose, RoundedImageView imgMusic, ImageView imgPlayPauseBottom, CutMusicSeekBar2 musicSeekBar, TextView tvApply, TextView tvDurationMusic, TextView tvNameMusic, TextView tvTimeEnd, TextView tvTimeStart, ViewPager viewPagerMusic, SplittingBinding viewSplitting) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.groupPlaying = groupPlaying;
    this.guidelineKeyboard = guidelineKeyboard;
    // Each alias copies the argument assigned on the line above it, and the fields are final, so
    // the two names of a pair can never point at different views.
    this.guideline = guidelineKeyboard;
    this.header = header;
    this.headerSearch = header;
    this.headerTab = headerTab;
    this.imgClose = imgClose;
    this.imgMusic = imgMusic;
    this.imgPlayPauseBottom = imgPlayPauseBottom;
    this.musicSeekBar = musicSeekBar;
    this.tvApply = tvApply;
    this.tvDurationMusic = tvDurationMusic;
    this.tvNameMusic = tvNameMusic;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.viewPagerMusic = viewPagerMusic;
    this.viewPager = viewPagerMusic;
    this.viewSplitting = viewSplitting;
    this.splitting = viewSplitting;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

