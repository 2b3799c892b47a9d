package app.callbacks;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

/**
 * Delayed task that auto-hides the player controls.
 */
public final class VideoPlayerHideRunnable implements Runnable {
    public final VideoPlayerActivity activity;

    public VideoPlayerHideRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        VideoPlayerActivity this$0 = this.activity;
        yg.j_2.f(this$0, "this$0");
        // The controls hide only while playing and when not pinned by keepControlsVisible.
        if (this$0.isPlaying()) {
            boolean z = this$0.keepControlsVisible;
            if (!z) this$0.setControlsVisible(false);
        }
        // Both references are always cleared, so a later hide can be scheduled again.
        this$0.hideRunnable = null;
        this$0.pendingHide = null;
    }
}
