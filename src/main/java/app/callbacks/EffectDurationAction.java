package app.callbacks;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

public final class EffectDurationAction implements xg.a_2 {
    public final ExtractAudioActivity activity;

    public EffectDurationAction(ExtractAudioActivity activity) {
        this.activity = activity;
    }

    /**
     * Rewinds to the trim start and publishes the trimmed length.
     */
    @Override public final Object c() {
        int defaultIndex = ExtractAudioActivity.DEFAULT_INDEX;
        ExtractAudioActivity activity = this.activity;
        yg.j_2.f(activity, "this$0");
        EffectVideoViewModel model = activity.getViewModel();
        model.pausePlayer();
        model.seekTo(model.minSeekTime);
        // Length is end minus start, e.g. 500 and 2000 give 1500. An end before the start gives a
        // negative value.
        Long duration = model.lastSeekTime - model.minSeekTime;
        model.durationState.setValue(duration);
        return kg.p_2.a;
    }
}
