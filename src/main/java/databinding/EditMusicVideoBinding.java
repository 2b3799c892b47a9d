/*
 * Gives the music editor typed access to the views of activity_edit_music_video. inflate creates
 * the layout and hands its root to bind. bind checks each required view by id in a fixed order,
 * binds the included header with ApplyCancelCardBinding and builds the instance, or throws a
 * NullPointerException naming the first missing id. previewContainer is not part of that check,
 * because the constructor looks it up itself.
 */
package databinding;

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
import app.ui.binding.ApplyCancelCardBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videomaker.R;

/**
 * activity_edit_music_video: the player, play controls, the music tool and the banner slot. EditMusicVideoActivity binds it itself; previewContainer is the player's frame (groupPreview), whose size the export takes.
 */
public final class EditMusicVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnPausePlayCenter;

  public final ImageView btnPlayPause;

  public final FrameLayout frameAdsView;

  public final ApplyCancelCardBinding headerMusic;

  public final FrameLayout playerViewContainer;

  public final SeekBar seekBarVideo;

  public final TextView tvCurrentTime;

  public final TextView tvTotalTime;

  public final LottieAnimationView viewLoading;

  /**
   * Not a constructor argument. It is filled in the constructor by findViewById on the root, so a
   * layout without groupPreview still binds and leaves this field null.
   */
  public final ConstraintLayout previewContainer;

  public EditMusicVideoBinding(ConstraintLayout rootView, ImageView btnPausePlayCenter, ImageView btnPlayPause, FrameLayout frameAdsView, ApplyCancelCardBinding headerMusic, FrameLayout playerViewContainer, SeekBar seekBarVideo, TextView tvCurrentTime, TextView tvTotalTime, LottieAnimationView viewLoading) {
    this.rootView = rootView;
    this.btnPausePlayCenter = btnPausePlayCenter;
    this.btnPlayPause = btnPlayPause;
    this.frameAdsView = frameAdsView;
    this.headerMusic = headerMusic;
    this.playerViewContainer = playerViewContainer;
    this.seekBarVideo = seekBarVideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.viewLoading = viewLoading;
    // Only reads the root, so a binding built directly with the constructor also gets
    // previewContainer.
    this.previewContainer = rootView.findViewById(R.id.groupPreview);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditMusicVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here. The root is added to parent afterwards only when attachToParent
   * is true, which needs a non-null parent.
   */
  public static EditMusicVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_music_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditMusicVideoBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view for
    // the message after the block.
    missingId: {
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
      id = R.id.frameAdsView;
      FrameLayout frameAdsView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdsView == null) {
        break missingId;
      }
      id = R.id.headerMusic;
      View headerMusicView = ViewBindings.findChildViewById(rootView, id);
      if (headerMusicView == null) {
        break missingId;
      }
      // The header is bound at once, so a view missing inside it throws from
      // ApplyCancelCardBinding.bind, before playerViewContainer and the rest are checked.
      ApplyCancelCardBinding headerMusic = ApplyCancelCardBinding.bind(headerMusicView);
      id = R.id.playerViewContainer;
      FrameLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }
      id = R.id.seekBarVideo;
      SeekBar seekBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideo == null) {
        break missingId;
      }
      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }
      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }
      id = R.id.viewLoading;
      // The generic lookup is cast to the target's type on assignment, so a viewLoading that is
      // not a Lottie view fails with a ClassCastException rather than the missing-view message.
      LottieAnimationView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here, so any other root type throws a
      // ClassCastException.
      return new EditMusicVideoBinding((ConstraintLayout) rootView, btnPausePlayCenter, btnPlayPause, frameAdsView, headerMusic, playerViewContainer, seekBarVideo, tvCurrentTime, tvTotalTime, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
