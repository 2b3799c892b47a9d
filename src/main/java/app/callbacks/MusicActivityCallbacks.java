/*
 * Zero-argument Kotlin function with two behaviours chosen by kind. Kind 0 stops a split in the
 * music activity: it runs only while hasUnsavedChanges is set, clears that flag, hides the
 * splitting overlay, restores the status bar color, and calls FFmpeg.cancel when a split task
 * exists. Any other kind returns the saturation button view of an adjust fragment.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.ui.binding.ActivityMusicBinding;
import app.ui.binding.SplittingBinding;
import app.extensions.ViewExKt;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.MusicActivity;
import editor.adjust.AdjustFragment;

public final class MusicActivityCallbacks implements Function0 {
    public final int kind;
    public final Object target;

    public MusicActivityCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = MusicActivity.TAB_POPULAR;
                MusicActivity this$0 = (MusicActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Because the flag is cleared just below, a repeat call returns here at once and
                // does nothing more.
                if (!this$0.hasUnsavedChanges) return Unit.INSTANCE;
                this$0.hasUnsavedChanges = false;
                ActivityMusicBinding activityMusicBinding = (ActivityMusicBinding) this$0.binding;
                if (activityMusicBinding != null) {
                    SplittingBinding splittingBinding = activityMusicBinding.splitting;
                    // Either the binding or its nested splitting binding may be null; hiding is
                    // then skipped and the rest still runs.
                    if (splittingBinding != null) ViewExKt.hideRoot(splittingBinding);
                }
                this$0.setStatusBarColor2(R.color.primaryColor);
                if (this$0.splitTask != null) {
                    // FFmpeg.cancel takes no handle; splitTask only decides whether it is called.
                    FFmpeg.cancel();
                }
                return Unit.INSTANCE;
            default:
                int i2 = AdjustFragment.INITIAL_PROGRESS;
                Fragment this$02 = (AdjustFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // requireView throws if the fragment's view has not been created.
                return this$02.requireView().findViewById(R.id.btnSaturation);
        }
    }
}
