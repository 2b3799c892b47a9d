package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

/**
 * Flips playback between playing and paused.
 */
public final class VideoPlayerToggleClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerToggleClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        // It is the play/pause button's listener: playback flips, and setPlaying swaps the icon.
        activity.setPlaying(!activity.isPlayerPlaying());
        // Once playback has started, the controls hide after hideDelay (VideoPlayerHideRunnable).
        if (activity.isPlayerPlaying()) activity.resetHideTimer();
    }
}
