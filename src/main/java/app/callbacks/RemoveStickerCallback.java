package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.EditSlideshowBinding;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.fragment.home.PremiumFragment;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerInfo;

/** Handles sticker removal, back presses and volume callbacks. */
public final class RemoveStickerCallback implements xg.l_2 {
  /**
   * 0 removes a sticker, 1 handles the premium screen's back action, and any other value forwards
   * a MusicItem. target must match the kind.
   */
  public final int kind;
  public final Object target;

  public RemoveStickerCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object b(Object p1) {
    switch (kind) {
      case 0: {
        EditSlideshowActivity activity = (EditSlideshowActivity) target;
        StickerInfo sticker = (StickerInfo) p1;
        yg.j_2.f(activity, "this$0");
        // A null sticker is accepted and ignored.
        if (sticker == null) {
          return kg.p_2.a;
        }
        p2.a_2 binding = activity.binding;
        yg.j_2.c(binding);
        ViewGroup stickerContainer = ((EditSlideshowBinding) binding).stickerContainer;
        yg.j_2.e(stickerContainer, "stickerContainer");
        // getChildCount is re-read on each pass, so removing a child inside the loop keeps the
        // index in range.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
          View childAt = stickerContainer.getChildAt(i);
          if (childAt == null) {
            throw new IndexOutOfBoundsException();
          }
          if (childAt.getId() == sticker.getId()) {
            p2.a_2 binding2 = activity.binding;
            yg.j_2.c(binding2);
            ((EditSlideshowBinding) binding2).stickerContainer.removeView(childAt);
          }
        }
        return kg.p_2.a;
      }
      case 1: {
        Fragment fragment = (PremiumFragment) target;
        View it = (View) p1;
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(it, "it");
        // If the fragment has no activity, or the activity gives no dispatcher, nothing happens.
        c.j_2 activity = fragment.j();
        if (activity != null) {
          c.d0_2 dispatcher = activity.a();
          if (dispatcher != null) {
            dispatcher.c();
          }
        }
        return kg.p_2.a;
      }
      // Every kind other than 0 and 1 passes the item through unchanged to the wrapped callback.
      default: {
        xg.l_2 callback = (xg.l_2) target;
        MusicItem itemVolume = (MusicItem) p1;
        yg.j_2.f(callback, "$callback");
        yg.j_2.f(itemVolume, "itemVolume");
        callback.b(itemVolume);
        return kg.p_2.a;
      }
    }
  }
}
