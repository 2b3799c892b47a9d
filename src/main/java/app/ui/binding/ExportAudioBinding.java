/*
 * Wraps the views of the audio export screen so callers reach each child through a final field
 * instead of repeated lookups. inflate builds the layout with no parent and hands the tree to
 * bind, which finds every required child below the root, stops at the first one absent, and
 * otherwise passes them all to the constructor. The constructor stores two views a second time
 * under other field names, so each alias and its original refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * activity_export_audio: the exported MP3's player, the ringtone button, the share row and the ad slot.
 * The activity names it ActivityExportAudioBinding (a typealias); the export handlers read the overlay
 * as anchorView and the ad slot as frameAd.
 */
public final class ExportAudioBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the inflated root to this type, so the
   * layout's outermost element must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView btnPlayPause;

  public final TextView btnSetRingtone;

  public final LinearLayout groupFacebook;

  public final LinearLayout groupInstagram;

  public final LinearLayout groupMore;

  public final LinearLayout groupPinterest;

  public final LinearLayout groupProgress;

  public final LinearLayout groupSeekbarControl;

  public final LinearLayout groupShare;

  public final LinearLayout groupTwitter;

  public final ImageView ivBack;

  public final ImageView ivHome;

  public final ImageView ivImageExport;

  public final FrameLayout nativeAds;

  public final SeekBar seekBarVideo;

  public final TextView tvCurrentTime;

  public final TextView tvGuide;

  public final TextView tvProgress;

  public final TextView tvShareTo;

  public final TextView tvTotalTime;

  /**
   * Same object as anchorView; the constructor assigns both from one argument.
   */
  public final View viewOverlay;

  /** viewOverlay under the name the popup's dismiss listener uses. */
  public final View anchorView;

  /** nativeAds under the name the ad loader uses. */
  public final FrameLayout frameAd;

  /**
   * Stores each argument as given with no null checks; bind is the path that guarantees every view
   * is present. The parameter order must match the call at the end of bind, since many parameters
   * share a type and a swapped pair would still compile.
   */
  public ExportAudioBinding(ConstraintLayout rootView, ImageView btnPlayPause, TextView btnSetRingtone, LinearLayout groupFacebook, LinearLayout groupInstagram, LinearLayout groupMore, LinearLayout groupPinterest, LinearLayout groupProgress, LinearLayout groupSeekbarControl, LinearLayout groupShare, LinearLayout groupTwitter, ImageView ivBack, ImageView ivHome, ImageView ivImageExport, FrameLayout nativeAds, SeekBar seekBarVideo, TextView tvCurrentTime, TextView tvGuide, TextView tvProgress, TextView tvShareTo, TextView tvTotalTime, View viewOverlay) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnSetRingtone = btnSetRingtone;
    this.groupFacebook = groupFacebook;
    this.groupInstagram = groupInstagram;
    this.groupMore = groupMore;
    this.groupPinterest = groupPinterest;
    this.groupProgress = groupProgress;
    this.groupSeekbarControl = groupSeekbarControl;
    this.groupShare = groupShare;
    this.groupTwitter = groupTwitter;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivImageExport = ivImageExport;
    this.nativeAds = nativeAds;
    // frameAd is filled from the same nativeAds argument, so hiding or filling one is seen through
    // the other.
    this.frameAd = nativeAds;
    this.seekBarVideo = seekBarVideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvGuide = tvGuide;
    this.tvProgress = tvProgress;
    this.tvShareTo = tvShareTo;
    this.tvTotalTime = tvTotalTime;
    this.viewOverlay = viewOverlay;
    // anchorView and viewOverlay likewise end up as one view.
    this.anchorView = viewOverlay;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, which Java allows for an
   * override.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and the caller must
   * add getRoot() to whatever holds it.
   */
  public static ExportAudioBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_export_audio, null, false);
    return bind(root);
  }

  /**
   * Expects a tree already inflated from activity_export_audio. Each lookup searches below root
   * and must succeed; the first view not found ends the search and throws, so later views are
   * never looked up.
   */
  public static ExportAudioBinding bind(View root) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path, so
    // one exit handles every missing view; the label shares its name with the later local string,
    // which Java allows because labels live in their own namespace.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found; for example, if ivHome is absent the message names ivHome, not ivBack.
      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(root, id);
      if (btnPlayPause == null) {
        break missingId;
      }
      id = R.id.btnSetRingtone;
      TextView btnSetRingtone = ViewBindings.findChildViewById(root, id);
      if (btnSetRingtone == null) {
        break missingId;
      }
      id = R.id.groupFacebook;
      LinearLayout groupFacebook = ViewBindings.findChildViewById(root, id);
      if (groupFacebook == null) {
        break missingId;
      }
      id = R.id.groupInstagram;
      LinearLayout groupInstagram = ViewBindings.findChildViewById(root, id);
      if (groupInstagram == null) {
        break missingId;
      }
      id = R.id.groupMore;
      LinearLayout groupMore = ViewBindings.findChildViewById(root, id);
      if (groupMore == null) {
        break missingId;
      }
      id = R.id.groupPinterest;
      LinearLayout groupPinterest = ViewBindings.findChildViewById(root, id);
      if (groupPinterest == null) {
        break missingId;
      }
      id = R.id.groupProgress;
      LinearLayout groupProgress = ViewBindings.findChildViewById(root, id);
      if (groupProgress == null) {
        break missingId;
      }
      id = R.id.groupSeekbarControl;
      LinearLayout groupSeekbarControl = ViewBindings.findChildViewById(root, id);
      if (groupSeekbarControl == null) {
        break missingId;
      }
      id = R.id.groupShare;
      LinearLayout groupShare = ViewBindings.findChildViewById(root, id);
      if (groupShare == null) {
        break missingId;
      }
      id = R.id.groupTwitter;
      LinearLayout groupTwitter = ViewBindings.findChildViewById(root, id);
      if (groupTwitter == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(root, id);
      if (ivHome == null) {
        break missingId;
      }
      id = R.id.ivImageExport;
      ImageView ivImageExport = ViewBindings.findChildViewById(root, id);
      if (ivImageExport == null) {
        break missingId;
      }
      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(root, id);
      if (nativeAds == null) {
        break missingId;
      }
      id = R.id.seekBarVideo;
      SeekBar seekBarVideo = ViewBindings.findChildViewById(root, id);
      if (seekBarVideo == null) {
        break missingId;
      }
      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(root, id);
      if (tvCurrentTime == null) {
        break missingId;
      }
      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(root, id);
      if (tvGuide == null) {
        break missingId;
      }
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(root, id);
      if (tvProgress == null) {
        break missingId;
      }
      id = R.id.tvShareTo;
      TextView tvShareTo = ViewBindings.findChildViewById(root, id);
      if (tvShareTo == null) {
        break missingId;
      }
      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(root, id);
      if (tvTotalTime == null) {
        break missingId;
      }
      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(root, id);
      if (viewOverlay == null) {
        break missingId;
      }
      // Reached only when all twenty-one children were found; the cast then throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ExportAudioBinding((ConstraintLayout) root, btnPlayPause, btnSetRingtone, groupFacebook, groupInstagram, groupMore, groupPinterest, groupProgress, groupSeekbarControl, groupShare, groupTwitter, ivBack, ivHome, ivImageExport, nativeAds, seekBarVideo, tvCurrentTime, tvGuide, tvProgress, tvShareTo, tvTotalTime, viewOverlay);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

