/*
 * Dispatches a one-argument callback on kind, and casts both the target and the argument to suit
 * it. Kind 0 gives a new bitmap to the matching sticker views in the slideshow editor. Kind 1
 * applies a chosen playback speed. Kind 2 sends a back press from the policy screen. Kind 3
 * refreshes a text fragment's time labels. Any other kind forwards a MusicItem to a wrapped
 * callback.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.EditSlideshowBinding;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.fragment.home.PolicyFragment;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import app.editor.EditTextFragment;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import player.EditVideoPlayer;
import speed.SpeedVideo;

/** Handles sticker bitmap updates, speed changes, back presses and music callbacks. */
public final class CallbackDispatch implements Function1 {
  /**
   * Selects the branch: 0 to 3 as listed, and any other value uses the forwarding branch.
   */
  public final int kind;
  public final Object target;

  public CallbackDispatch(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0: {
        EditSlideshowActivity activity = (EditSlideshowActivity) target;
        Pair pair = (Pair) p1;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int id = ((StickerInfo) pair.getFirst()).getId();
        ViewBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup stickerContainer = ((EditSlideshowBinding) binding).stickerContainer;
        Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
        // Every child is checked, so all views that share the sticker's id get the bitmap, not
        // just the first.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
          View childAt = stickerContainer.getChildAt(i);
          if (childAt == null) {
            // A null child inside the counted range is treated as an index error.
            throw new IndexOutOfBoundsException();
          }
          if (childAt.getId() == id) {
            Object second = pair.getSecond();
            Log.e("hnv2222222", "observer: " + second);
            ((StickerView) childAt).setBitmapScaled((Bitmap) second, true);
          }
        }
        return Unit.INSTANCE;
      }
      case 1: {
        SpeedVideoActivity activity = (SpeedVideoActivity) target;
        int index = (Integer) p1;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The argument is an ordinal of SpeedVideo; a value outside its range throws
        // ArrayIndexOutOfBoundsException.
        SpeedVideo speedVideo = SpeedVideo.values()[index];
        EffectVideoViewModel viewModel = activity.getViewModel();
        Intrinsics.checkNotNullParameter(speedVideo, "speedVideo");
        // The speed state is stored even when the player speed below is left unchanged.
        viewModel.speedState.setValue(speedVideo);
        float data = speedVideo.getData();
        EditVideoPlayer exoPlayerEditVideo = viewModel.exoPlayerEditVideo;
        ExoPlayer musicSpeedController = null;
        // Only factors from 0.5 to 2.0 inclusive reach the player. For example, 2.0 is applied,
        // while 3.0 leaves musicSpeedController null and the current speed in place.
        if (0.5f <= data && data <= 2.0f) {
          musicSpeedController = exoPlayerEditVideo.exoPlayer;
        }
        if (musicSpeedController != null) {
          musicSpeedController.setPlaybackSpeed(data);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Fragment fragment = (PolicyFragment) target;
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // When the fragment is detached there is no activity, and no back press is sent.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
          OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
          if (dispatcher != null) {
            dispatcher.onBackPressed();
          }
        }
        return Unit.INSTANCE;
      }
      // A Long time value arrives here, but the labels are refreshed through updateTimeLabels,
      // which takes no argument.
      case 3: {
        EditTextFragment fragment = (EditTextFragment) target;
        ((Long) p1).longValue();
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.updateTimeLabels();
        return Unit.INSTANCE;
      }
      default: {
        // In this branch the target is the callback to forward to, not a screen; the MusicItem is
        // passed on unchanged.
        Function1 callback = (Function1) target;
        MusicItem it = (MusicItem) p1;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(it, "it");
        callback.invoke(it);
        return Unit.INSTANCE;
      }
    }
  }
}
