/*
 * Callback that syncs loadingState of EffectVideoViewModel with its ExoPlayer: PLAY while the
 * player reports that it is playing, PAUSE otherwise.
 */
package app.audio;

import app.state.PlaybackState;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStateToggle implements Function0 {
    public final EffectVideoViewModel $viewModel;

    public PlayStateToggle(EffectVideoViewModel effectVideoViewModel) {
        this.$viewModel = effectVideoViewModel;
    }

    @Override
    public final Object invoke() {
        EffectVideoViewModel effectVideoViewModel = this.$viewModel;
        Intrinsics.checkNotNullParameter(effectVideoViewModel, "this$0");
        // Overwrites any current state, including LOADING, unlike PlaybackStateListener, which
        // leaves LOADING untouched.
        effectVideoViewModel.loadingState.setValue(effectVideoViewModel.exoPlayerEditVideo.isPlaying() ? PlaybackState.PLAY : PlaybackState.PAUSE);
        return Unit.INSTANCE;
    }
}
