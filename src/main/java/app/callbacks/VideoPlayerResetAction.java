package app.callbacks;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

import app.media.RingtoneUtilKt;
import app.ui.binding.VideoPlayerBinding;

/**
 * Rewinds the video player to its start and shows the controls.
 */
public final class VideoPlayerResetAction implements xg.a_2 {
    public final VideoPlayerActivity activity;

    public VideoPlayerResetAction(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override public final Object c() {
        int defaultPosition = VideoPlayerActivity.DEFAULT_POSITION;
        VideoPlayerActivity activity = this.activity;
        yg.j_2.f(activity, "this$0");
        VideoPlayerBinding binding = (VideoPlayerBinding) activity.binding;
        // Without a binding nothing happens, not even the seek to 0.
        if (binding != null) {
            activity.getViewModel().seekTo(0L);
            activity.setPlayingState(false);
            binding.seekBar.setProgress(0);
            // The label shows the formatted time for 0, matching the progress of 0.
            String formatted = RingtoneUtilKt.formatDuration(0L);
            binding.durationText.setText(formatted);
            activity.setControlsVisible(true);
        }

        return kg.p_2.a;
    }
}
