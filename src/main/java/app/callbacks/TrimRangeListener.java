/*
 * Range callback for ExtractAudioActivity that writes start and end into the view model's
 * minSeekTime and lastSeekTime. EffectDurationAction later reads those values to seek and to
 * compute the duration.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

/** Stores the selected trim range in the view model. */
public final class TrimRangeListener implements Function2 {
    public final ExtractAudioActivity activity;

    public TrimRangeListener(ExtractAudioActivity activity) {
        this.activity = activity;
    }

    @Override public final Object invoke(Object start, Object end) {
        // The casts throw if either argument is not a Long, and no ordering check is made, so an
        // end before the start is stored as given.
        long startTime = (Long) start;
        long endTime = (Long) end;
        int defaultIndex = ExtractAudioActivity.DEFAULT_INDEX;
        ExtractAudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EffectVideoViewModel model = activity.getViewModel();
        model.minSeekTime = startTime;
        model.lastSeekTime = endTime;
        return Unit.INSTANCE;
    }
}
