package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;
import app.ui.binding.VideoPlayerBinding;

/**
 * Tapping the player toggles its controls.
 */
public final class VideoPlayerToggleClickListener2 implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerToggleClickListener2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        VideoPlayerActivity this$0 = this.activity;
        yg.j_2.f(this$0, "this$0");
        p2.a_2 viewBinding = this$0.binding;
        yg.j_2.c(viewBinding);
        // The controls' current visibility, not a stored flag, decides which way the toggle goes.
        boolean isVisible = ((VideoPlayerBinding) viewBinding).playerControls.isShown();
        if (isVisible) {
            this$0.setControlsVisible(false);
        } else {
            this$0.setControlsVisible(true);
            // Showing the controls also pauses playback. Hiding them leaves playback as it is.
            if (this$0.isPlaying()) {
                this$0.pausePlayback();
            }
        }
    }
}
