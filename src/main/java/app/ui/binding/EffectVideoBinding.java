/*
 * Binds the effect-video screen's views from activity_effect_video. inflate builds the layout and
 * passes its root to bind, which resolves the toolbar include and twenty more views by id inside a
 * labelled block. The first missing view breaks out to a NullPointerException naming that id, so
 * bind returns a binding only when all views are present. The constructor then stores every view
 * and gives seven of them a second field name, all set once and final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videomaker.R;

/**
 * activity_effect_video (written by hand: nothing generates view bindings in this build).
 */
public final class EffectVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Uses the same toolbar binding class as the slideshow editor; saveLayout refers to this same
   * object.
   */
  public final ToolbarEditSlideshowBinding toolBar;

  public final FrameLayout previewView;

  /**
   * A view of its own, separate from playerViewContainer; videoSurface aliases
   * playerViewContainer, not this view.
   */
  public final FrameLayout videoContainer;

  public final FrameLayout playerViewContainer;

  public final FrameLayout stickerContainer;

  public final LottieAnimationView animEffect;

  public final ProgressBar viewLoading;

  /**
   * A second ProgressBar besides viewLoading, looked up under its own id.
   */
  public final ProgressBar progressBarNew;

  public final ImageView btnPlayPause;

  public final TextView tvCurrentTime;

  public final SeekBar seekBarVideo;

  /**
   * Typed as Space here, so the view under this id must be a Space.
   */
  public final Space guidelineTopSeekbar;

  public final RecyclerView toolRV;

  public final ViewPager2 toolPager;

  public final FrameLayout frameBottomOne;

  public final FrameLayout frameBottomTwo;

  /**
   * The banner slot; bind requires it like every other view.
   */
  public final FrameLayout frameAdsView;

  // The names the screen's flow collectors use; the last four are views of their own, the others
  // are the views above under a second name.
  public final LottieAnimationView lottieView;

  /**
   * The same ImageView as btnPlayPause; btnPausePlayCenter below is a different view.
   */
  public final ImageView btnPausePlay;

  public final ToolbarEditSlideshowBinding saveLayout;

  /**
   * Set from playerViewContainer, not from videoContainer or previewView.
   */
  public final FrameLayout videoSurface;

  /**
   * The same SeekBar as seekBarVideo.
   */
  public final SeekBar seekBar;

  /**
   * The same TextView as tvCurrentTime; durationText is a separate view.
   */
  public final TextView currentTimeText;

  /**
   * Looked up by its own id, so it is not the same view as previewView.
   */
  public final FrameLayout previewFrame;

  public final ImageView btnPausePlayCenter;

  public final TextView durationText;

  /**
   * Bound from the frameBottom id, not from an id named bottomBar.
   */
  public final ConstraintLayout bottomBar;

  /** The bottom bar under its other name (EffectItemClickListener sizes the effect panel by it). */
  public final ConstraintLayout bottomContainer;

  /**
   * Stores all twenty-two views and derives the seven aliases from them; it does no lookup or null
   * check, so direct callers must pass real views.
   */
  public EffectVideoBinding(ConstraintLayout rootView, ToolbarEditSlideshowBinding toolBar, FrameLayout previewView, FrameLayout videoContainer, FrameLayout playerViewContainer, FrameLayout stickerContainer, LottieAnimationView animEffect, ProgressBar viewLoading, ProgressBar progressBarNew, ImageView btnPlayPause, TextView tvCurrentTime, SeekBar seekBarVideo, Space guidelineTopSeekbar, RecyclerView toolRV, ViewPager2 toolPager, FrameLayout frameBottomOne, FrameLayout frameBottomTwo, FrameLayout frameAdsView, FrameLayout previewFrame, ImageView btnPausePlayCenter, TextView durationText, ConstraintLayout bottomBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.previewView = previewView;
    this.videoContainer = videoContainer;
    this.playerViewContainer = playerViewContainer;
    this.stickerContainer = stickerContainer;
    this.animEffect = animEffect;
    this.viewLoading = viewLoading;
    this.progressBarNew = progressBarNew;
    this.btnPlayPause = btnPlayPause;
    this.tvCurrentTime = tvCurrentTime;
    this.seekBarVideo = seekBarVideo;
    this.guidelineTopSeekbar = guidelineTopSeekbar;
    this.toolRV = toolRV;
    this.toolPager = toolPager;
    this.frameBottomOne = frameBottomOne;
    this.frameBottomTwo = frameBottomTwo;
    this.frameAdsView = frameAdsView;
    this.lottieView = animEffect;
    this.btnPausePlay = btnPlayPause;
    this.saveLayout = toolBar;
    this.videoSurface = playerViewContainer;
    this.seekBar = seekBarVideo;
    this.currentTimeText = tvCurrentTime;
    this.previewFrame = previewFrame;
    this.btnPausePlayCenter = btnPausePlayCenter;
    this.durationText = durationText;
    this.bottomBar = bottomBar;
    // bottomContainer and bottomBar are one object, so a layout change made through either name
    // shows in both.
    this.bottomContainer = bottomBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root and keeps its narrower type for callers.
    return rootView;
  }

  /**
   * No parent is passed, so the root is returned unattached.
   */
  public static EffectVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EffectVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request; a true flag with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.activity_effect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EffectVideoBinding bind(View rootView) {
    // Tracks the id of the current lookup, so the error path after the block can name the view
    // that was absent.
    int id;
    // A break from anywhere in this block skips the return and lands on the error path.
    missingId: {
      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // Resolves the toolbar's children inside the include's root before the remaining lookups
      // run.
      ToolbarEditSlideshowBinding toolBar = ToolbarEditSlideshowBinding.bind(toolBarView);
      id = R.id.previewView;
      FrameLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      id = R.id.playerViewContainer;
      FrameLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }
      id = R.id.stickerContainer;
      FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }
      id = R.id.animEffect;
      LottieAnimationView animEffect = ViewBindings.findChildViewById(rootView, id);
      if (animEffect == null) {
        break missingId;
      }
      id = R.id.viewLoading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      id = R.id.progressBarNew;
      ProgressBar progressBarNew = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNew == null) {
        break missingId;
      }
      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }
      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }
      id = R.id.seekBarVideo;
      SeekBar seekBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideo == null) {
        break missingId;
      }
      id = R.id.guidelineTopSeekbar;
      // The generic lookup casts to Space at this assignment, so a different view class under this
      // id throws ClassCastException instead of breaking out.
      Space guidelineTopSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopSeekbar == null) {
        break missingId;
      }
      id = R.id.toolRV;
      RecyclerView toolRV = ViewBindings.findChildViewById(rootView, id);
      if (toolRV == null) {
        break missingId;
      }
      id = R.id.toolPager;
      ViewPager2 toolPager = ViewBindings.findChildViewById(rootView, id);
      if (toolPager == null) {
        break missingId;
      }
      id = R.id.frameBottomOne;
      FrameLayout frameBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomOne == null) {
        break missingId;
      }
      id = R.id.frameBottomTwo;
      FrameLayout frameBottomTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomTwo == null) {
        break missingId;
      }
      id = R.id.frameAdsView;
      FrameLayout frameAdsView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdsView == null) {
        break missingId;
      }
      id = R.id.previewFrame;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }
      id = R.id.btnPausePlayCenter;
      ImageView btnPausePlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnPausePlayCenter == null) {
        break missingId;
      }
      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      // The bottom bar lives under the frameBottom id; the local variable takes the field's name.
      id = R.id.frameBottom;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Requires the layout root to be a ConstraintLayout, and the argument order must match the
      // constructor's.
      return new EffectVideoBinding((ConstraintLayout) rootView, toolBar, previewView, videoContainer, playerViewContainer, stickerContainer, animEffect, viewLoading, progressBarNew, btnPlayPause, tvCurrentTime, seekBarVideo, guidelineTopSeekbar, toolRV, toolPager, frameBottomOne, frameBottomTwo, frameAdsView, previewFrame, btnPausePlayCenter, durationText, bottomBar);
    }
    // getResourceName gives the id's package:type/name form, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
