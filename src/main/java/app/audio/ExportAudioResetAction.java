/*
 * Rewinds the export audio view model to the start. It stops audio, seeks the player to 0 and
 * resets currentPosition to 0. It then restarts playback only if the player reported playing.
 */
package app.audio;

import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.ExoPlayerVideo;

public final class ExportAudioResetAction implements Function0 {
    public final ExportAudioViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExportAudioViewModel exportAudioViewModel = this.viewModel;
        exportAudioViewModel.stopAudio();
        ExoPlayerVideo exoPlayerVideo = exportAudioViewModel.getExoPlayerVideo();
        // isPlaying is read after stopAudio but before the seek, and only this captured value
        // decides whether playAudio runs.
        boolean isPlaying = exoPlayerVideo.isPlaying();
        exoPlayerVideo.seekTo(0L);
        exportAudioViewModel.currentPosition.setValue(0L);
        if (isPlaying) {
            exportAudioViewModel.playAudio();
        }
        return Unit.INSTANCE;
    }

    public ExportAudioResetAction(ExportAudioViewModel exportAudioViewModel) {
        this.viewModel = exportAudioViewModel;
    }
}
