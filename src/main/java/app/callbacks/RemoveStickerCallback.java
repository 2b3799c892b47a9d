/*
 * Dispatches a one-argument callback on kind. Kind 0 removes a sticker's views from the slideshow
 * editor's container. Kind 1 sends a back press from the premium screen. Any other kind forwards a
 * volume MusicItem to a wrapped callback.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.EditSlideshowBinding;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.fragment.home.PremiumFragment;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerInfo;

/** Handles sticker removal, back presses and volume callbacks. */
public final class RemoveStickerCallback implements Function1 {
  /**
   * 0 selects removal, 1 selects the back press, and any other value selects forwarding.
   */
  public final int kind;
  public final Object target;

  public RemoveStickerCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0: {
        EditSlideshowActivity activity = (EditSlideshowActivity) target;
        StickerInfo sticker = (StickerInfo) p1;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null sticker removes nothing.
        if (sticker == null) {
          return Unit.INSTANCE;
        }
        ViewBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup stickerContainer = ((EditSlideshowBinding) binding).stickerContainer;
        Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
        // The child count is read on every iteration, so the bound shrinks as views are removed.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
          View childAt = stickerContainer.getChildAt(i);
          if (childAt == null) {
            throw new IndexOutOfBoundsException();
          }
          if (childAt.getId() == sticker.getId()) {
            // The binding is read again from the activity before each removal.
            ViewBinding binding2 = activity.binding;
            Intrinsics.checkNotNull(binding2);
            ((EditSlideshowBinding) binding2).stickerContainer.removeView(childAt);
          }
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Fragment fragment = (PremiumFragment) target;
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // A detached fragment has no activity, so the click is ignored.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
          OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
          if (dispatcher != null) {
            dispatcher.onBackPressed();
          }
        }
        return Unit.INSTANCE;
      }
      default: {
        // In this branch the target is the callback itself; the item is forwarded without any
        // change.
        Function1 callback = (Function1) target;
        MusicItem itemVolume = (MusicItem) p1;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(itemVolume, "itemVolume");
        callback.invoke(itemVolume);
        return Unit.INSTANCE;
      }
    }
  }
}
