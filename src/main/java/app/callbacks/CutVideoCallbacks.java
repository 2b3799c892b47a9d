/*
 * Zero-argument Kotlin function whose behaviour is picked by kind. Kind 0 rewinds the cut
 * activity's player to the start of the stored range and publishes the range length. Any other
 * kind looks up a view in an adjust fragment and returns it. Each branch casts the target, so the
 * target's type must match the kind.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import editor.adjust.AdjustFragment;
import com.dorvetor.videomaker.R;

public final class CutVideoCallbacks implements Function0 {
    public final int kind;
    public final Object target;

    public CutVideoCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = CutVideoActivity.DEFAULT_INDEX;
                CutVideoActivity this$0 = (CutVideoActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                EffectVideoViewModel viewModel = this$0.getViewModel();
                // Pausing before the seek leaves the player stopped at the range start rather than
                // playing on from it.
                viewModel.pausePlayer();
                viewModel.seekTo(viewModel.minSeekTime);
                // Length is last minus min seek time, e.g. 12000 - 2000 = 10000; if last is below
                // min the published value is negative.
                Long duration = viewModel.lastSeekTime - viewModel.minSeekTime;
                viewModel.durationState.setValue(duration);
                return Unit.INSTANCE;
            default:
                int i2 = AdjustFragment.INITIAL_PROGRESS;
                Fragment this$02 = (AdjustFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // requireView throws if the fragment has no view yet, so this branch is valid only
                // after the fragment's view is created.
                return this$02.requireView().findViewById(R.id.ivActiveBrightness);
        }
    }
}
