/*
 * Gives the cut-video screen direct references to every view it drives in the activity_cut_video
 * layout. inflate builds the layout, attaches it to a parent only on request, and passes the root
 * to bind. bind looks up each required child by id, binds the toolbar include through
 * ToolbarCutVideoBinding and constructs the holder. The first view that cannot be found ends
 * binding with a NullPointerException naming its resource id, so bind never returns a half-built
 * binding. Three views are stored under two field names each, and both names hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.CutRangeView;
import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

/**
 * activity_cut_video (cut video and extract audio): the player, play controls, the cut range bar with its frame thumbnails, and the banner slot.
 */
public final class CutVideoBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot; bind fills the other fields with views it finds
   * beneath it.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout bannerContainer;

  /** bannerContainer under the name the cut screen uses. */
  public final FrameLayout adContainer;

  public final ImageView btnPausePlayCenter;

  public final ImageView btnPlayPause;

  /** btnPlayPause under the name the cut screen uses. */
  public final ImageView btnPausePlay;

  public final CutRangeView durationContainer;

  /** durationContainer under the name the cut screen uses. */
  public final CutRangeView cutRangeView;

  public final DurationOperatorView durationOperatorView;

  public final FrameLayout playerViewContainer;

  public final SeekBar seekBar;

  public final ToolbarCutVideoBinding toolbar;

  public final TextView tvCurrent;

  /** tvCurrent under the name the cut screen uses. */
  public final TextView tvCurrentTime;

  public final TextView tvDuration;

  public final View viewLoading;

  /**
   * Copies references only and does no lookup or null check, so any caller other than bind must
   * pass the views itself; each alias field is set from the same argument as its partner.
   */
  public CutVideoBinding(ConstraintLayout rootView, FrameLayout bannerContainer, ImageView btnPausePlayCenter, ImageView btnPlayPause, CutRangeView durationContainer, DurationOperatorView durationOperatorView, FrameLayout playerViewContainer, SeekBar seekBar, ToolbarCutVideoBinding toolbar, TextView tvCurrent, TextView tvDuration, View viewLoading) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.adContainer = bannerContainer;
    this.btnPausePlayCenter = btnPausePlayCenter;
    this.btnPlayPause = btnPlayPause;
    this.btnPausePlay = btnPlayPause;
    this.durationContainer = durationContainer;
    this.cutRangeView = durationContainer;
    this.durationOperatorView = durationOperatorView;
    this.playerViewContainer = playerViewContainer;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvCurrent = tvCurrent;
    this.tvCurrentTime = tvCurrent;
    this.tvDuration = tvDuration;
    this.viewLoading = viewLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CutVideoBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static CutVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; a given
    // parent still lets the inflater build layout params for the root. With attachToParent true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_cut_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CutVideoBinding bind(View rootView) {
    // Holds the id being looked up, so after a break the error path below knows which view was
    // missing.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so reaching the
    // code after the block always means a view was absent.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }
      id = R.id.btnPausePlayCenter;
      ImageView btnPausePlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnPausePlayCenter == null) {
        break missingId;
      }
      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }
      id = R.id.durationContainer;
      CutRangeView durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }
      id = R.id.durationOperatorView;
      DurationOperatorView durationOperatorView = ViewBindings.findChildViewById(rootView, id);
      if (durationOperatorView == null) {
        break missingId;
      }
      id = R.id.playerViewContainer;
      FrameLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Only the include's root is looked up here; ToolbarCutVideoBinding.bind then resolves the
      // toolbar's own children inside it.
      ToolbarCutVideoBinding toolbar = ToolbarCutVideoBinding.bind(toolbarView);
      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The cast needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new CutVideoBinding((ConstraintLayout) rootView, bannerContainer, btnPausePlayCenter, btnPlayPause, durationContainer, durationOperatorView, playerViewContainer, seekBar, toolbar, tvCurrent, tvDuration, viewLoading);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
