/*
 * Handles user drags on the audio seek bar. During the drag it only records and shows the
 * position, and the real seek runs once the finger lifts. progressHolder is a shared LongRef that
 * carries the last dragged position from onProgressChanged to onStopTrackingTouch.
 * isPlaybackPending marks that the user really moved the bar, and isSeekPending records whether
 * audio was playing when the touch began.
 */
package app.callbacks;

import kotlin.jvm.internal.Ref.LongRef;

import android.widget.SeekBar;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel;

import player.ExoPlayerVideo;
import app.ui.binding.AudioPlayerBinding;
import app.media.MiscUtils;

public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerActivity activity;
    public final LongRef progressHolder;

    public AudioSeekBarListener(AudioPlayerActivity activity, LongRef progressHolder) {
        this.activity = activity;
        this.progressHolder = progressHolder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code, such as playback updates, is ignored, so only user drags mark a
        // seek as pending.
        if (!fromUser) {
            return;
        }
        activity.isPlaybackPending = true;
        progressHolder.element = progress;
        // The dragged position is shown right away as the current time, while the player itself is
        // not touched until the drag ends.
        String currentDuration = MiscUtils.formatDuration(progressHolder.element);
        ((AudioPlayerBinding) activity.binding).tvCurrentTime.setText(currentDuration);
        ((AudioPlayerBinding) activity.binding).seekBarVideo.setProgress(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = AudioPlayerActivity.DEFAULT_FLAGS;
        // The playing state at the start of the drag is stored so playback can resume after the
        // seek.
        activity.isSeekPending = activity.getViewModel().isPlaying().getValue();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A touch that ended without any user progress change does nothing, so a tap leaves
        // playback untouched.
        if (activity.isPlaybackPending) {
            activity.isPlaybackPending = false;
            activity.getViewModel().stopAudio();
            AudioPlayerViewModel viewModel = activity.getViewModel();
            long position = progressHolder.element;
            ExoPlayerVideo player = viewModel.exoPlayerVideo;
            boolean wasPlaying = player.isPlaying();
            player.seekTo(position);
            // The new position is also published to currentPosition so observers of the view model
            // see the seeked time.
            viewModel.currentPosition.setValue(position);
            if (wasPlaying) {
                viewModel.playAudio();
            }
            // Resume playback if it was running when the drag started
            if (activity.isSeekPending) {
                activity.isSeekPending = false;
                activity.getViewModel().playAudio();
            }
        }
    }
}
