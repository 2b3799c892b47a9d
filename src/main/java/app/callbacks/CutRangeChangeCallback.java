/*
 * Two-argument Kotlin function that copies a cut range, given as two boxed Long values, into the
 * cut activity's view model as its minimum and last seek times. It returns Unit and does not seek
 * or change playback itself.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

public final class CutRangeChangeCallback implements Function2 {
    public final CutVideoActivity activity;

    public CutRangeChangeCallback(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Long values; a null or another type fails the cast or
        // the unboxing before the view model is touched.
        long minTime = ((Long) obj).longValue();
        long maxTime = ((Long) obj2).longValue();
        int i = CutVideoActivity.DEFAULT_INDEX;
        CutVideoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EffectVideoViewModel viewModel = this$0.getViewModel();
        viewModel.minSeekTime = minTime;
        viewModel.lastSeekTime = maxTime;
        return Unit.INSTANCE;
    }
}
