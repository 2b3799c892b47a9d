/*
 * No-argument action for VideoPlayerActivity that resets playback to the beginning. It seeks the
 * player to 0, marks it not playing, zeroes the seek bar, shows the formatted zero duration and
 * reveals the controls.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

import app.media.RingtoneUtilKt;
import app.ui.binding.VideoPlayerBinding;

public final class VideoPlayerResetAction implements Function0 {
    public final VideoPlayerActivity activity;

    public VideoPlayerResetAction(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override public final Object invoke() {
        int defaultPosition = VideoPlayerActivity.DEFAULT_POSITION;
        VideoPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VideoPlayerBinding binding = (VideoPlayerBinding) activity.binding;
        // With no binding the whole reset is skipped, including the player seek.
        if (binding != null) {
            activity.getExoPlayerVideo().seekTo(0L);
            activity.setPlaying(false);
            binding.seekBar.setProgress(0);
            // The label comes from formatDuration(0L) rather than a literal, so its format follows
            // that helper.
            String formatted = RingtoneUtilKt.formatDuration(0L);
            binding.durationText.setText(formatted);
            activity.setControlsVisible(true);
        }

        return Unit.INSTANCE;
    }
}
