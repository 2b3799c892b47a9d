/*
 * Takes a Boolean playing flag, maps it onto loadingState of EffectVideoViewModel, and cancels the
 * playback job when the result is a pause.
 */
package app.audio;

import app.state.PlaybackState;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class PlaybackStateListener implements Function1 {
    public final EffectVideoViewModel $viewModel;

    public PlaybackStateListener(EffectVideoViewModel effectVideoViewModel) {
        this.$viewModel = effectVideoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type throws a ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EffectVideoViewModel effectVideoViewModel = this.$viewModel;
        Intrinsics.checkNotNullParameter(effectVideoViewModel, "this$0");
        // While LOADING, the flag is ignored, so a player event cannot end the loading state
        // early.
        if (effectVideoViewModel.loadingState.getValue() != PlaybackState.LOADING) {
            effectVideoViewModel.loadingState.setValue(booleanValue ? PlaybackState.PLAY : PlaybackState.PAUSE);
            // Read back after the write, so this holds exactly when the flag was false.
            if (effectVideoViewModel.loadingState.getValue() == PlaybackState.PAUSE) {
                Job job = effectVideoViewModel.playbackJob;
                // A null playbackJob means no job to stop, and it is skipped.
                if (job != null) {
                    job.cancel(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
