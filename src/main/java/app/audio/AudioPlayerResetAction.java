/*
 * No-argument action that stops the audio player view model's audio and seeks the given player
 * back to position 0. LoadAudioCoroutine installs it as the player's onEndedCallback after
 * starting a file.
 */
package app.audio;

import com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.ExoPlayerVideo;

public final class AudioPlayerResetAction implements Function0 {
    public final AudioPlayerViewModel viewModel;
    public final ExoPlayerVideo player;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AudioPlayerViewModel audioPlayerViewModel = this.viewModel;
        audioPlayerViewModel.stopAudio();
        this.player.seekTo(0L);
        return Unit.INSTANCE;
    }

    public AudioPlayerResetAction(AudioPlayerViewModel audioPlayerViewModel, ExoPlayerVideo exoPlayerVideo) {
        this.viewModel = audioPlayerViewModel;
        this.player = exoPlayerVideo;
    }
}
