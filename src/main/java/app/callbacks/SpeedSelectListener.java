/*
 * Click listener bound to one SpeedVideo value by its index. On click it stores that value in the
 * view model's speedState and, if the rate lies between 0.5 and 2.0 inclusive and a player exists,
 * applies it as the ExoPlayer playback speed.
 */
package app.callbacks;

import com.google.android.exoplayer2.ExoPlayer;

import android.view.View;

import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import kotlin.jvm.internal.Intrinsics;
import player.EditVideoPlayer;
import speed.SpeedVideo;

public final class SpeedSelectListener implements View.OnClickListener {
    /**
     * Ordinal into SpeedVideo.values(); an index beyond the enum's size throws
     * ArrayIndexOutOfBoundsException on click.
     */
    public final int speedIndex;
    public final SpeedVideoActivity activity;

    public SpeedSelectListener(int i, SpeedVideoActivity speedVideoActivity) {
        this.speedIndex = i;
        this.activity = speedVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = SpeedVideoActivity.DEFAULT_INDEX;
        SpeedVideoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SpeedVideo speedVideo = SpeedVideo.values()[this.speedIndex];
        EffectVideoViewModel viewModel = activity.getViewModel();
        Intrinsics.checkNotNullParameter(speedVideo, "speedVideo");
        viewModel.speedState.setValue(speedVideo);
        float data = speedVideo.getData();
        EditVideoPlayer editVideoPlayer = viewModel.exoPlayerEditVideo;
        editVideoPlayer.getClass();
        // The state is updated even when the rate is out of range, but the player is then left
        // alone; e.g. 1.5 is applied, 3.0 is not.
        if (0.5f <= data && data <= 2.0f) {
            ExoPlayer player = editVideoPlayer.exoPlayer;
            // With no player yet, only the stored state changes.
            if (player != null) {
                player.setPlaybackSpeed(data);
            }
        }
    }
}
