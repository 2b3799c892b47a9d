/*
 * Runs one of two deferred actions, chosen by the mode given at construction, when invoke is
 * called. Mode 0 treats the target as the audio export screen and shows a native ad in its ad
 * frame, returning Unit. Any other mode treats the target as a duration operator view and returns
 * an Integer: the display width minus twice the dimen8 offset.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

import ads.NativeAdHelper;
import app.ui.binding.ExportAudioBinding;

public final class DeferredValueProvider implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the ad action and every other value selects the width computation. The target must
     * be of the matching type, or the cast in invoke throws.
     */
    public final int mode;
    public final KeyEvent.Callback target;

    public DeferredValueProvider(KeyEvent.Callback callback, int modeValue) {
        mode = modeValue;
        target = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ExportAudioActivity exportAudioActivity = (ExportAudioActivity) target;
                int i = ExportAudioActivity.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportAudioActivity, "this$0");
                ExportAudioBinding binding = (ExportAudioBinding) exportAudioActivity.binding;
                FrameLayout frameLayout;
                // The ad call is skipped when the binding or its ad frame is null, for example
                // before the layout has been bound.
                if (!(binding == null || (frameLayout = binding.frameAd) == null)) {
                    NativeAdHelper.SingletonHolder.INSTANCE.show(frameLayout, null);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DurationOperatorView durationOperatorView = (DurationOperatorView) target;
                int i2 = DurationOperatorView.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationOperatorView, "this$0");
                // Example: a 1080-pixel-wide display with dimen8 resolving to 16 pixels gives 1080
                // - 32 = 1048, the width left after one margin on each side.
                return Integer.valueOf(
                        durationOperatorView.getResources().getDisplayMetrics().widthPixels -
                                (durationOperatorView.getResources().getDimensionPixelOffset(R.dimen.dimen8) * 2)
                );
            }
        }
    }
}
