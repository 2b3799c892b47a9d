/*
 * Click listener for VideoPlayerActivity that flips the requested screen orientation based on the
 * current configuration. It then hides the player controls if they are showing.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

public final class VideoOrientationClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoOrientationClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int defaultPosition = VideoPlayerActivity.DEFAULT_POSITION;
        VideoPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Configuration orientation 2 is landscape, so a landscape screen requests 7 and any other
        // orientation requests 6.
        activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == 2 ? 7 : 6);
        if (activity.isControlsVisible()) {
            activity.setControlsVisible(false);
        }
    }
}
