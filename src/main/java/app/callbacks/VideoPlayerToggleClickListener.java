package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

/**
 * Flips the player controls between shown and hidden.
 */
public final class VideoPlayerToggleClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerToggleClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        activity.setControlsVisible(!activity.isControlsVisible());
        if (activity.isControlsVisible()) {
            // The hook runs only when the flip made the controls visible.
            activity.onControlsShown();
        }
    }
}
