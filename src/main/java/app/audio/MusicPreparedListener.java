/*
 * MediaPlayer prepared-listener that tells MusicViewModel to resume playback once the player has
 * finished preparing.
 */
package app.audio;

import android.media.MediaPlayer;
import com.dorvetor.videomaker.viewmodel.MusicViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicViewModel viewModel;

    public MusicPreparedListener(MusicViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MusicViewModel musicViewModel = viewModel;
        Intrinsics.checkNotNullParameter(musicViewModel, "this$0");
        // The MediaPlayer argument is not used; the view model resumes its own playback.
        musicViewModel.resumePlayback();
    }
}
