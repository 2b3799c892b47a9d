/*
 * Click listener that flips the video player's controls: visible controls are hidden, and hidden
 * controls are shown, with setPlaying(false) called if the player is playing at that moment.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;
import app.ui.binding.VideoPlayerBinding;

public final class VideoPlayerToggleClickListener2 implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerToggleClickListener2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        VideoPlayerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ViewBinding viewBinding = this$0.binding;
        // A null binding throws here, before any change to visibility.
        Intrinsics.checkNotNull(viewBinding);
        boolean isVisible = this$0.isControlsVisible();
        if (isVisible) {
            this$0.setControlsVisible(false);
        } else {
            this$0.setControlsVisible(true);
            // The playing state is read after the controls are shown, so setPlaying(false) is
            // called only for a player that is already playing.
            if (this$0.isPlayerPlaying()) {
                this$0.setPlaying(false);
            }
        }
    }
}
