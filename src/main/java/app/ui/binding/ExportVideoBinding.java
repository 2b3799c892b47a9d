/*
 * Wraps the views of the video export fragment layout so callers reach each child through a final
 * field. Either inflate overload builds the layout and passes its root to bind, which checks that
 * every required child exists below it, throws for the first one missing, and otherwise calls the
 * constructor. Two fields are aliases filled from the same argument as another: root for rootView
 * and adContainer for nativeAds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/**
 * fragment_export_video: the exported video's thumbnail with progress, play, make-another, the share row and the ad slot.
 */
public final class ExportVideoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to it.
   */
  public final ConstraintLayout rootView;

  /** rootView under the name its given callers use. */
  public final ConstraintLayout root;

  public final TextView btnMakeAnother;

  public final LinearLayout groupFacebook;

  public final LinearLayout groupInstagram;

  public final LinearLayout groupMore;

  public final LinearLayout groupPinterest;

  public final LinearLayout groupShare;

  public final LinearLayout groupTwitter;

  public final ImageView ivBack;

  public final ImageView ivPlay;

  public final ImageView ivVideoCreate;

  public final FrameLayout nativeAds;


  /** nativeAds under the name its given callers use. */

  public final FrameLayout adContainer;

  public final View overlayThumb;

  public final TextView tvGuide;

  public final TextView tvProgress;

  public final TextView tvShareTo;

  public final View viewOverlay;

  /**
   * Many parameters share a type, so the argument order in bind must follow this list exactly; a
   * swapped pair would still compile.
   */
  public ExportVideoBinding(ConstraintLayout rootView, TextView btnMakeAnother, LinearLayout groupFacebook, LinearLayout groupInstagram, LinearLayout groupMore, LinearLayout groupPinterest, LinearLayout groupShare, LinearLayout groupTwitter, ImageView ivBack, ImageView ivPlay, ImageView ivVideoCreate, FrameLayout nativeAds, View overlayThumb, TextView tvGuide, TextView tvProgress, TextView tvShareTo, View viewOverlay) {
    this.rootView = rootView;
    this.root = rootView;
    this.btnMakeAnother = btnMakeAnother;
    this.groupFacebook = groupFacebook;
    this.groupInstagram = groupInstagram;
    this.groupMore = groupMore;
    this.groupPinterest = groupPinterest;
    this.groupShare = groupShare;
    this.groupTwitter = groupTwitter;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivVideoCreate = ivVideoCreate;
    this.nativeAds = nativeAds;
    this.adContainer = nativeAds;
    this.overlayThumb = overlayThumb;
    this.tvGuide = tvGuide;
    this.tvProgress = tvProgress;
    this.tvShareTo = tvShareTo;
    this.viewOverlay = viewOverlay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root receives no
   * layout params from a container.
   */
  public static ExportVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it.
   */
  public static ExportVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attachToRoot false, so the root's layout params come from
    // the parent's type while the tree stays detached until the next step decides.
    View root = inflater.inflate(R.layout.fragment_export_video, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, which does not matter to bind because it only
      // searches below the root and never looks at its parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree from fragment_export_video; the sixteen children are checked in field order
   * and the first one not found stops the search.
   */
  public static ExportVideoBinding bind(View rootView) {
    int id;
    // A break from this block lands on the error path below with id still naming the lookup that
    // failed; for example, a missing tvGuide yields a message ending in that id's name.
    missingId: {
      id = R.id.btnMakeAnother;
      TextView btnMakeAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAnother == null) {
        break missingId;
      }
      id = R.id.groupFacebook;
      LinearLayout groupFacebook = ViewBindings.findChildViewById(rootView, id);
      if (groupFacebook == null) {
        break missingId;
      }
      id = R.id.groupInstagram;
      LinearLayout groupInstagram = ViewBindings.findChildViewById(rootView, id);
      if (groupInstagram == null) {
        break missingId;
      }
      id = R.id.groupMore;
      LinearLayout groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }
      id = R.id.groupPinterest;
      LinearLayout groupPinterest = ViewBindings.findChildViewById(rootView, id);
      if (groupPinterest == null) {
        break missingId;
      }
      id = R.id.groupShare;
      LinearLayout groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }
      id = R.id.groupTwitter;
      LinearLayout groupTwitter = ViewBindings.findChildViewById(rootView, id);
      if (groupTwitter == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.ivVideoCreate;
      ImageView ivVideoCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCreate == null) {
        break missingId;
      }
      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      id = R.id.overlayThumb;
      View overlayThumb = ViewBindings.findChildViewById(rootView, id);
      if (overlayThumb == null) {
        break missingId;
      }
      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }
      id = R.id.tvShareTo;
      TextView tvShareTo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTo == null) {
        break missingId;
      }
      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }
      // Runs only after all lookups succeed; the cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new ExportVideoBinding((ConstraintLayout) rootView, btnMakeAnother, groupFacebook, groupInstagram, groupMore, groupPinterest, groupShare, groupTwitter, ivBack, ivPlay, ivVideoCreate, nativeAds, overlayThumb, tvGuide, tvProgress, tvShareTo, viewOverlay);
    }
    // The exception carries the resource name, so a layout missing a view fails at bind time
    // rather than later on a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
