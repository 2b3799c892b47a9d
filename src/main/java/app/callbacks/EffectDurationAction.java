/*
 * Rewinds the extract-audio player to the start of the selected range and publishes the length of
 * that range. It pauses the view model's player, seeks to minSeekTime, then sets durationState to
 * lastSeekTime minus minSeekTime; TrimRangeListener is what stores those two values.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

public final class EffectDurationAction implements Function0 {
    public final ExtractAudioActivity activity;

    public EffectDurationAction(ExtractAudioActivity activity) {
        this.activity = activity;
    }

    @Override public final Object invoke() {
        int defaultIndex = ExtractAudioActivity.DEFAULT_INDEX;
        ExtractAudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EffectVideoViewModel model = activity.getViewModel();
        model.pausePlayer();
        model.seekTo(model.minSeekTime);
        // For a range of 2000 to 5000 this publishes 3000; it comes out negative if the stored end
        // is before the start.
        Long duration = model.lastSeekTime - model.minSeekTime;
        model.durationState.setValue(duration);
        return Unit.INSTANCE;
    }
}
