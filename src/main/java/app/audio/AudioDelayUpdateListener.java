/*
 * Maps a reported progress value onto the progress LiveData of ExportAudioViewModel, capped so it
 * never goes above 99 or above the view model's current progress percent.
 */
package app.audio;

import kotlin.math.MathKt;
import com.dorvetor.videomaker.viewmodel.BaseDelay10SecondViewModel;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioDelayUpdateListener implements Function1 {
    public final ExportAudioViewModel $viewModel;

    public AudioDelayUpdateListener(ExportAudioViewModel exportAudioViewModel) {
        this.$viewModel = exportAudioViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int maxProgress = (int) 99;
        // The argument must be a Double, and it is rounded to the nearest int: 42.6 becomes 43,
        // while 150.0 becomes 150 and is then capped to 99.
        int min = Math.min(maxProgress, MathKt.roundToInt(((Double) obj).doubleValue()));
        BaseDelay10SecondViewModel baseDelay10SecondViewModel = this.$viewModel;
        // Also capped by getProgressPercent: with a percent of 30 and an input of 43, the stored
        // progress is 30.
        baseDelay10SecondViewModel.progress.setValue(Math.min(baseDelay10SecondViewModel.getProgressPercent(), min));
        return Unit.INSTANCE;
    }
}
