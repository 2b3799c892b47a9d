package app.callbacks;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

/** Stores the selected trim range in the view model. */
public final class TrimRangeListener implements xg.p_2 {
    public final ExtractAudioActivity activity;

    public TrimRangeListener(ExtractAudioActivity activity) {
        this.activity = activity;
    }

    /**
     * Both values must be non-null Longs. Nothing checks that start is at most end.
     */
    @Override public final Object o(Object start, Object end) {
        long startTime = (Long) start;
        long endTime = (Long) end;
        int defaultIndex = ExtractAudioActivity.DEFAULT_INDEX;
        ExtractAudioActivity activity = this.activity;
        yg.j_2.f(activity, "this$0");
        EffectVideoViewModel model = activity.getViewModel();
        model.minSeekTime = startTime;
        model.lastSeekTime = endTime;
        return kg.p_2.a;
    }
}
