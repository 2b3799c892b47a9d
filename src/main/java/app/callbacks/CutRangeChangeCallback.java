package app.callbacks;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

/**
 * Stores the cut range chosen on the trimmer in the view model.
 */
public final class CutRangeChangeCallback implements xg.p_2 {
    public final CutVideoActivity activity;

    public CutRangeChangeCallback(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        long minTime = ((Long) obj).longValue();
        long maxTime = ((Long) obj2).longValue();
        int i = CutVideoActivity.DEFAULT_INDEX;
        CutVideoActivity this$0 = this.activity;
        yg.j_2.f(this$0, "this$0");
        EffectVideoViewModel viewModel = this$0.getViewModel();
        // The second value, the range end, is stored in lastSeekTime. CutVideoCallbacks later uses
        // it to compute the duration.
        viewModel.minSeekTime = minTime;
        viewModel.lastSeekTime = maxTime;
        return kg.p_2.a;
    }
}
