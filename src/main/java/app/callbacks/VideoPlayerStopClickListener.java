package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

/**
 * Click handler that forwards every click to the activity's a().c() call. It holds no state of its
 * own.
 */
public final class VideoPlayerStopClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerStopClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        VideoPlayerActivity this$0 = this.activity;
        yg.j_2.f(this$0, "this$0");
        this$0.a().c();
    }
}
