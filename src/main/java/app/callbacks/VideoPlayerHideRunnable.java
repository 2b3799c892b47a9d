/*
 * Delayed task that hides the video player's controls automatically. When it runs, it hides them
 * only while playback is active and the user is not seeking, then clears the activity's handler
 * and hide-task references.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

public final class VideoPlayerHideRunnable implements Runnable {
    public final VideoPlayerActivity activity;

    public VideoPlayerHideRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        VideoPlayerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The controls hide only while playing and when not pinned by a seek bar drag.
        if (this$0.isPlayerPlaying()) {
            boolean z = this$0.userSeeking;
            if (!z) this$0.setControlsVisible(false);
        }
        // Cleared whether or not the controls were hidden, so after this run the activity holds
        // neither a handler nor a hide task.
        this$0.hideRunnable = null;
        this$0.handler = null;
    }
}
