/*
 * Handles the apply click on the sticker duration screen. It copies the fragment's chosen start
 * and end seconds onto the selected sticker, clears the pending sticker in the view model, and
 * then fires the activity's back-press dispatcher. stickerViewModel must already be set by
 * initViews; if it is still null, an uninitialized-property exception is thrown instead.
 */
package app.sticker;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ApplyClickHandler implements Function1 {
    public final DurationStickerFragment fragment;

    public ApplyClickHandler(DurationStickerFragment durationStickerFragment) {
        this.fragment = durationStickerFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i = DurationStickerFragment.INITIAL_INDEX;
        DurationStickerFragment durationStickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(durationStickerFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        StickerViewModel stickerViewModel = durationStickerFragment.stickerViewModel;
        if (stickerViewModel != null) {
            int i2 = durationStickerFragment.startSeconds;
            int i3 = durationStickerFragment.endSeconds;
            StickerInfo findSelectedSticker = stickerViewModel.findSelectedSticker();
            // With no selected sticker, nothing is saved, but the pending sticker is still cleared
            // and the back press still fires.
            if (findSelectedSticker != null) {
                findSelectedSticker.setStartTime(i2);
                findSelectedSticker.setEndTime(i3);
            }
            StickerViewModel stickerViewModel2 = durationStickerFragment.stickerViewModel;
            if (stickerViewModel2 != null) {
                stickerViewModel2.clearPendingSticker();
                OnBackPressedDispatcher backPressHandler;
                ComponentActivity activity = durationStickerFragment.getActivity();
                // When the fragment has no activity, the back press is skipped, but Unit is still
                // returned.
                if (!(activity == null || (backPressHandler = activity.getOnBackPressedDispatcher()) == null)) {
                    backPressHandler.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
        throw null;
    }
}
