/*
 * Periodic timer task that keeps music preview playback inside the current song's start–end range.
 * Each run reads the player position into the view model's savedPosition. When the player has
 * stopped without moving, or has reached the song's end time, the task stops playback, seeks back
 * to the start time and resets savedPosition to it. Exceptions are printed and swallowed, so the
 * Timer thread is not killed by one failing tick.
 */
package app.audio;

import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.MusicViewModel;

import java.util.TimerTask;

public final class PlaybackProgressTask extends TimerTask {
    public final MusicViewModel musicViewModel;

    public PlaybackProgressTask(MusicViewModel musicViewModel) {
        this.musicViewModel = musicViewModel;
    }

    @Override
    public final void run() {
        MusicViewModel viewModel = this.musicViewModel;

        try {
            long currentPosition = viewModel.mediaPlayer.getCurrentPosition();
            // savedPosition holds the previous tick's reading, so equality means no progress since
            // then.
            if (viewModel.savedPosition == currentPosition && !viewModel.mediaPlayer.isPlaying()) {
                // position unchanged and player stopped: go back to the start of the range
                MusicItem song = viewModel.currentSong;
                if (song != null) {
                    viewModel.savedPosition = song.getAudioStartTime();
                }
                viewModel.stopPlayback();
                MusicItem currentSong = viewModel.currentSong;
                if (currentSong != null) {
                    viewModel.mediaPlayer.seekTo((int) currentSong.getAudioStartTime());
                    // savedPosition is written again after seeking, so it ends at the start time
                    // whatever stopPlayback did to it.
                    viewModel.savedPosition = currentSong.getAudioStartTime();
                }
            } else {
                viewModel.savedPosition = currentPosition;
                MusicItem song = viewModel.currentSong;
                // Example: with range 10000–40000 ms, a tick reading 40200 rewinds to 10000; a
                // reading of 39900 is only stored.
                if (song != null && currentPosition >= song.getAudioEndTime()) {
                    viewModel.savedPosition = song.getAudioStartTime();
                    viewModel.stopPlayback();
                    MusicItem currentSong = viewModel.currentSong;
                    if (currentSong != null) {
                        viewModel.mediaPlayer.seekTo((int) currentSong.getAudioStartTime());
                        viewModel.savedPosition = currentSong.getAudioStartTime();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
