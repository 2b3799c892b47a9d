package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

/**
 * Click handler that forwards every click to the activity's back press. It holds no state of its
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
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}
