/*
 * Collects the slideshow editor's views from activity_edit_slideshow for the activity and its
 * helper classes. inflate creates the layout and hands the root to bind, which resolves the
 * toolbar include and sixteen more required views and builds the holder through the constructor. A
 * second pass then fills the non-final fields: stickerContainer, viewFrame, fadeView, imgEffect
 * and guidelineTopSeekbar by lookup, and the remaining aliases by copying references already
 * found. Any absent id ends binding with a NullPointerException naming it. bind never touches
 * slideshowPlayer, so it stays null until other code assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.renderer.SlideSurfaceView;

/** activity_edit_slideshow (written by hand: nothing generates view bindings in this build). */
public final class EditSlideshowBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind looks every other view up beneath it.
   */
  public final ConstraintLayout rootView;

  public final ToolbarEditSlideshowBinding toolBar;

  public final FrameLayout previewFrame;

  /**
   * The surface the slides render on; after bind, previewContainer and slideshow point at this
   * same view.
   */
  public final SlideSurfaceView slideSurfaceView;

  public final LottieAnimationView animEffect;

  public final ImageView btnPausePlayCenter;

  public final ProgressBar viewLoading;

  public final ImageView btnPlayPause;

  public final TextView tvCurrentTime;

  public final SeekBar seekBarVideo;

  public final TextView tvTotalTime;

  public final ConstraintLayout frameBottom;

  public final RecyclerView toolRV;

  public final ViewPager2 toolPager;

  public final FrameLayout frameBottomOne;

  public final FrameLayout frameBottomTwo;

  public final FrameLayout frameAdsView;

  /** Holds the sticker views placed over the preview; the export collects them. */
  public FrameLayout stickerContainer;

  /** The chosen frame's parts, drawn over the slides (FrameCollagePuzzleView). */
  public com.dorvetor.videomaker.ui.customview.frame.FrameCollagePuzzleView viewFrame;

  /** The seek bar under the name the activity's observer() uses (the same view as seekBarVideo). */
  public final SeekBar seekBar;

  /** The toolbar under the name the activity's observer() uses (the same as toolBar, with Save). */
  public final ToolbarEditSlideshowBinding bottomBar;

  /** previewFrame, viewFrame and frameBottom under the names the effect panel and the export use. */
  public final FrameLayout flPreview;
  /**
   * Set by bind to the same view as viewFrame.
   */
  public com.dorvetor.videomaker.ui.customview.frame.FrameCollagePuzzleView animDownloadFrame;
  /**
   * The same ConstraintLayout as frameBottom, set in the constructor.
   */
  public final ConstraintLayout layoutBottom;

  /** The preview under the names the collector classes and the activity use (the slide surface). */
  public com.dorvetor.videomaker.renderer.SlideSurfaceView previewContainer;
  public com.dorvetor.videomaker.renderer.SlideSurfaceView slideshow;

  /** The tool list and the Lottie effect view under the names the collector classes use. */
  public RecyclerView rvTools;
  public LottieAnimationView animationView;

  /** The toolbar whose quality button shows the export quality (tvQuality). */
  public ToolbarEditSlideshowBinding qualityBar;

  /** The static effect overlay (imgEffect) inside fadeView, whose alpha is the effect's strength. */
  public FrameLayout fadeView;
  /**
   * A lookup separate from fadeView; bind requires both to be present.
   */
  public ImageView imgEffect;

  /** Spans from the seek bar's top to the tools' bottom: the height of the edit panel. */
  public View guidelineTopSeekbar;

  /** The slideshow's music player, which plays and pauses with the preview; the activity sets it. */
  public player.PlayerSlideshowManager slideshowPlayer;

  /**
   * Takes only the views passed to it and sets seekBar, bottomBar, flPreview and layoutBottom as
   * their aliases. Every non-final field stays null after this call, so a binding built without
   * bind lacks stickerContainer, viewFrame, the overlay views and the other late aliases.
   */
  public EditSlideshowBinding(ConstraintLayout rootView, ToolbarEditSlideshowBinding toolBar, FrameLayout previewFrame, SlideSurfaceView slideSurfaceView, LottieAnimationView animEffect, ImageView btnPausePlayCenter, ProgressBar viewLoading, ImageView btnPlayPause, TextView tvCurrentTime, SeekBar seekBarVideo, TextView tvTotalTime, ConstraintLayout frameBottom, RecyclerView toolRV, ViewPager2 toolPager, FrameLayout frameBottomOne, FrameLayout frameBottomTwo, FrameLayout frameAdsView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.previewFrame = previewFrame;
    this.slideSurfaceView = slideSurfaceView;
    this.animEffect = animEffect;
    this.btnPausePlayCenter = btnPausePlayCenter;
    this.viewLoading = viewLoading;
    this.btnPlayPause = btnPlayPause;
    this.tvCurrentTime = tvCurrentTime;
    this.seekBarVideo = seekBarVideo;
    this.tvTotalTime = tvTotalTime;
    this.frameBottom = frameBottom;
    this.toolRV = toolRV;
    this.toolPager = toolPager;
    this.frameBottomOne = frameBottomOne;
    this.frameBottomTwo = frameBottomTwo;
    this.frameAdsView = frameAdsView;
    // Each of these pairs of names refers to one view, so a listener set through seekBar is the
    // one on seekBarVideo.
    this.seekBar = seekBarVideo;
    this.bottomBar = toolBar;
    this.flPreview = previewFrame;
    this.layoutBottom = frameBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditSlideshowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditSlideshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Added to parent by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditSlideshowBinding bind(View rootView) {
    // The toolbar include is resolved first, so a missing toolbar is reported before any other
    // view.
    View toolBarView = ViewBindings.findChildViewById(rootView, R.id.toolBar);
    if (toolBarView == null) throw missing(rootView, R.id.toolBar);
    // ToolbarEditSlideshowBinding.bind resolves the toolbar's own children inside the include's
    // root.
    ToolbarEditSlideshowBinding toolBar = ToolbarEditSlideshowBinding.bind(toolBarView);
    FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, R.id.previewFrame);
    if (previewFrame == null) throw missing(rootView, R.id.previewFrame);
    SlideSurfaceView slideSurfaceView = ViewBindings.findChildViewById(rootView, R.id.slideSurfaceView);
    if (slideSurfaceView == null) throw missing(rootView, R.id.slideSurfaceView);
    LottieAnimationView animEffect = ViewBindings.findChildViewById(rootView, R.id.animEffect);
    if (animEffect == null) throw missing(rootView, R.id.animEffect);
    ImageView btnPausePlayCenter = ViewBindings.findChildViewById(rootView, R.id.btnPausePlayCenter);
    if (btnPausePlayCenter == null) throw missing(rootView, R.id.btnPausePlayCenter);
    // Typed as ProgressBar, so the view under this id must be that class or a subclass, or the
    // assignment throws ClassCastException.
    ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, R.id.viewLoading);
    if (viewLoading == null) throw missing(rootView, R.id.viewLoading);
    ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, R.id.btnPlayPause);
    if (btnPlayPause == null) throw missing(rootView, R.id.btnPlayPause);
    TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, R.id.tvCurrentTime);
    if (tvCurrentTime == null) throw missing(rootView, R.id.tvCurrentTime);
    SeekBar seekBarVideo = ViewBindings.findChildViewById(rootView, R.id.seekBarVideo);
    if (seekBarVideo == null) throw missing(rootView, R.id.seekBarVideo);
    TextView tvTotalTime = ViewBindings.findChildViewById(rootView, R.id.tvTotalTime);
    if (tvTotalTime == null) throw missing(rootView, R.id.tvTotalTime);
    ConstraintLayout frameBottom = ViewBindings.findChildViewById(rootView, R.id.frameBottom);
    if (frameBottom == null) throw missing(rootView, R.id.frameBottom);
    RecyclerView toolRV = ViewBindings.findChildViewById(rootView, R.id.toolRV);
    if (toolRV == null) throw missing(rootView, R.id.toolRV);
    ViewPager2 toolPager = ViewBindings.findChildViewById(rootView, R.id.toolPager);
    if (toolPager == null) throw missing(rootView, R.id.toolPager);
    FrameLayout frameBottomOne = ViewBindings.findChildViewById(rootView, R.id.frameBottomOne);
    if (frameBottomOne == null) throw missing(rootView, R.id.frameBottomOne);
    FrameLayout frameBottomTwo = ViewBindings.findChildViewById(rootView, R.id.frameBottomTwo);
    if (frameBottomTwo == null) throw missing(rootView, R.id.frameBottomTwo);
    FrameLayout frameAdsView = ViewBindings.findChildViewById(rootView, R.id.frameAdsView);
    if (frameAdsView == null) throw missing(rootView, R.id.frameAdsView);
    // Looked up before construction so an absent view fails early, but stored only after the
    // constructor, since it is not a constructor argument.
    FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, R.id.stickerContainer);
    if (stickerContainer == null) throw missing(rootView, R.id.stickerContainer);
    // The cast requires a ConstraintLayout root.
    EditSlideshowBinding binding = new EditSlideshowBinding((ConstraintLayout) rootView, toolBar, previewFrame, slideSurfaceView, animEffect, btnPausePlayCenter, viewLoading, btnPlayPause, tvCurrentTime, seekBarVideo, tvTotalTime, frameBottom, toolRV, toolPager, frameBottomOne, frameBottomTwo, frameAdsView);
    binding.stickerContainer = stickerContainer;
    // Checks after construction still throw, and the new binding is then dropped and never
    // returned, so callers see either a full binding or an exception.
    binding.viewFrame = ViewBindings.findChildViewById(rootView, R.id.viewFrame);
    if (binding.viewFrame == null) throw missing(rootView, R.id.viewFrame);
    // These six are plain copies of references already found and need no lookup: animDownloadFrame
    // shares viewFrame, previewContainer and slideshow share slideSurfaceView, rvTools shares
    // toolRV, animationView shares animEffect, and qualityBar shares toolBar.
    binding.animDownloadFrame = binding.viewFrame;
    binding.previewContainer = slideSurfaceView;
    binding.slideshow = slideSurfaceView;
    binding.rvTools = toolRV;
    binding.animationView = animEffect;
    binding.qualityBar = toolBar;
    // fadeView and imgEffect are separate lookups, and both must be present.
    binding.fadeView = ViewBindings.findChildViewById(rootView, R.id.fadeView);
    if (binding.fadeView == null) throw missing(rootView, R.id.fadeView);
    binding.imgEffect = ViewBindings.findChildViewById(rootView, R.id.imgEffect);
    if (binding.imgEffect == null) throw missing(rootView, R.id.imgEffect);
    // Typed as View here, so any view class under this id is accepted.
    binding.guidelineTopSeekbar = ViewBindings.findChildViewById(rootView, R.id.guidelineTopSeekbar);
    if (binding.guidelineTopSeekbar == null) throw missing(rootView, R.id.guidelineTopSeekbar);
    // slideshowPlayer is left null for the caller to set.
    return binding;
  }

  /**
   * Returns rather than throws, so call sites can write throw missing(...); the message names the
   * id's resource.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
