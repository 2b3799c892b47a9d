/*
 * Play/pause toggle for the music screen. It checks the view model's mediaPlayer directly,
 * stopping playback when it is playing and resuming it otherwise, so each click flips the state.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.viewmodel.MusicViewModel;

public final class MusicPlayToggleClickListener implements View.OnClickListener {

    public final MusicActivity activity;

    public MusicPlayToggleClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = MusicActivity.TAB_POPULAR;
        MusicViewModel viewModel = activity.getViewModel();
        if (viewModel.mediaPlayer.isPlaying()) {
            viewModel.stopPlayback();
        } else {
            viewModel.resumePlayback();
        }
    }
}
