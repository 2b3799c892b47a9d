package app.callbacks;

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
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import app.editor.EditTextFragment;
import player.EditVideoPlayer;
import speed.SpeedVideo;

/** Handles sticker bitmap updates, speed changes, back presses and music callbacks. */
public final class CallbackDispatch implements xg.l_2 {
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
  public final Object b(Object p1) {
    switch (kind) {
      case 0: {
        EditSlideshowActivity activity = (EditSlideshowActivity) target;
        kg.h pair = (kg.h) p1;
        yg.j_2.f(activity, "this$0");
        int id = ((StickerInfo) pair.a).getId();
        p2.a_2 binding = activity.binding;
        yg.j_2.c(binding);
        ViewGroup stickerContainer = ((EditSlideshowBinding) binding).stickerContainer;
        yg.j_2.e(stickerContainer, "stickerContainer");
        // Every child is checked, not just the first match, so all views sharing the sticker's id
        // get the new bitmap.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
          View childAt = stickerContainer.getChildAt(i);
          if (childAt == null) {
            throw new IndexOutOfBoundsException();
          }
          if (childAt.getId() == id) {
            Object second = pair.d;
            Log.e("hnv2222222", "observer: " + second);
            ((StickerView) childAt).setBitmapScaled((Bitmap) second, true);
          }
        }
        return kg.p_2.a;
      }
      case 1: {
        SpeedVideoActivity activity = (SpeedVideoActivity) target;
        int index = (Integer) p1;
        yg.j_2.f(activity, "this$0");
        // index is taken as a SpeedVideo ordinal. A value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        SpeedVideo speedVideo = SpeedVideo.values()[index];
        EffectVideoViewModel viewModel = activity.getViewModel();
        yg.j_2.f(speedVideo, "speedVideo");
        // The state is set before the range check, so it changes even when the player speed is
        // left alone.
        viewModel.speedState.setValue(speedVideo);
        float data = speedVideo.getData();
        EditVideoPlayer exoPlayerEditVideo = viewModel.exoPlayerEditVideo;
        e6.m_2 musicSpeedController = null;
        // Only speeds from 0.5 to 2.0 inclusive reach the player. For example, 3.0 updates
        // speedState but the player keeps its previous speed.
        if (0.5f <= data && data <= 2.0f) {
          musicSpeedController = exoPlayerEditVideo.player;
        }
        if (musicSpeedController != null) {
          musicSpeedController.Y(data);
        }
        return kg.p_2.a;
      }
      case 2: {
        Fragment fragment = (PolicyFragment) target;
        View it = (View) p1;
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(it, "it");
        // If either the activity or its dispatcher is null, nothing happens.
        c.j_2 activity = fragment.j();
        if (activity != null) {
          c.d0_2 dispatcher = activity.a();
          if (dispatcher != null) {
            dispatcher.c();
          }
        }
        return kg.p_2.a;
      }
      case 3: {
        EditTextFragment fragment = (EditTextFragment) target;
        ((Long) p1).longValue();
        yg.j_2.f(fragment, "this$0");
        fragment.updateTimeLabels();
        return kg.p_2.a;
      }
      // Every kind other than 0 to 3 passes the music item through unchanged to the wrapped
      // callback.
      default: {
        xg.l_2 callback = (xg.l_2) target;
        MusicItem it = (MusicItem) p1;
        yg.j_2.f(callback, "$callback");
        yg.j_2.f(it, "it");
        callback.b(it);
        return kg.p_2.a;
      }
    }
  }
}
