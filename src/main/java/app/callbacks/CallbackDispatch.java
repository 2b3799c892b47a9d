package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.BasePlayer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// [not in the build yet] import app.ui.binding.EditSlideshowBinding;
// [not in the build yet] import com.dorvetor.videomaker.activity.EditSlideshowActivity;
// [not in the build yet] import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.fragment.home.PolicyFragment;
import com.dorvetor.videomaker.model.MusicItem;
// [not in the build yet] import com.dorvetor.videomaker.model.StickerInfo;
// [not in the build yet] import com.dorvetor.videomaker.ui.customview.StickerView;
// [not in the build yet] import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
// [not in the build yet] import app.editor.EditTextFragment;
// [not in the build yet] import player.EditVideoPlayer;
// [not in the build yet] import speed.SpeedVideo;

/** Handles sticker bitmap updates, speed changes, back presses and music callbacks. */
public final class CallbackDispatch implements Function1 {
  /**
   * kind picks the branch in b, and target must have the type that branch casts to, otherwise b
   * throws ClassCastException.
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
// [not in the build yet]         EditSlideshowActivity activity = (EditSlideshowActivity) target;
// [not in the build yet]         Pair pair = (Pair) p1;
// [not in the build yet]         Intrinsics.checkNotNullParameter(activity, "this$0");
// [not in the build yet]         int id = ((StickerInfo) pair.getFirst()).getId();
// [not in the build yet]         ViewBinding binding = activity.binding;
// [not in the build yet]         Intrinsics.checkNotNull(binding);
// [not in the build yet]         ViewGroup stickerContainer = ((EditSlideshowBinding) binding).stickerContainer;
// [not in the build yet]         Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
// [not in the build yet]         // Every child is checked, not just the first match, so all views sharing the sticker's id
// [not in the build yet]         // get the new bitmap.
// [not in the build yet]         for (int i = 0; i < stickerContainer.getChildCount(); i++) {
// [not in the build yet]           View childAt = stickerContainer.getChildAt(i);
// [not in the build yet]           if (childAt == null) {
// [not in the build yet]             throw new IndexOutOfBoundsException();
// [not in the build yet]           }
// [not in the build yet]           if (childAt.getId() == id) {
// [not in the build yet]             Object second = pair.getSecond();
// [not in the build yet]             Log.e("hnv2222222", "observer: " + second);
// [not in the build yet]             ((StickerView) childAt).setBitmapScaled((Bitmap) second, true);
// [not in the build yet]           }
// [not in the build yet]         }
        return Unit.INSTANCE;
      }
      case 1: {
// [not in the build yet]         SpeedVideoActivity activity = (SpeedVideoActivity) target;
// [not in the build yet]         int index = (Integer) p1;
// [not in the build yet]         Intrinsics.checkNotNullParameter(activity, "this$0");
// [not in the build yet]         // index is taken as a SpeedVideo ordinal. A value outside 0 to values().length - 1 throws
// [not in the build yet]         // ArrayIndexOutOfBoundsException.
// [not in the build yet]         SpeedVideo speedVideo = SpeedVideo.values()[index];
// [not in the build yet]         EffectVideoViewModel viewModel = activity.getViewModel();
// [not in the build yet]         Intrinsics.checkNotNullParameter(speedVideo, "speedVideo");
// [not in the build yet]         // The state is set before the range check, so it changes even when the player speed is
// [not in the build yet]         // left alone.
// [not in the build yet]         viewModel.speedState.setValue(speedVideo);
// [not in the build yet]         float data = speedVideo.getData();
// [not in the build yet]         EditVideoPlayer exoPlayerEditVideo = viewModel.exoPlayerEditVideo;
// [not in the build yet]         BasePlayer musicSpeedController = null;
// [not in the build yet]         // Only speeds from 0.5 to 2.0 inclusive reach the player. For example, 3.0 updates
// [not in the build yet]         // speedState but the player keeps its previous speed.
// [not in the build yet]         if (0.5f <= data && data <= 2.0f) {
// [not in the build yet]           musicSpeedController = exoPlayerEditVideo.player;
// [not in the build yet]         }
// [not in the build yet]         if (musicSpeedController != null) {
// [not in the build yet]           musicSpeedController.Y(data);
// [not in the build yet]         }
        return Unit.INSTANCE;
      }
      case 2: {
        Fragment fragment = (PolicyFragment) target;
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // If either the activity or its dispatcher is null, nothing happens.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
          OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
          if (dispatcher != null) {
            dispatcher.onBackPressed();
          }
        }
        return Unit.INSTANCE;
      }
      case 3: {
// [not in the build yet]         EditTextFragment fragment = (EditTextFragment) target;
// [not in the build yet]         ((Long) p1).longValue();
// [not in the build yet]         Intrinsics.checkNotNullParameter(fragment, "this$0");
// [not in the build yet]         fragment.updateTimeLabels();
        return Unit.INSTANCE;
      }
      // Every kind other than 0 to 3 passes the music item through unchanged to the wrapped
      // callback.
      default: {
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
