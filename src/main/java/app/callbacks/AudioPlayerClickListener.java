/*
 * Routes a click to one of two behaviours picked by classId. 0 toggles audio playback in the audio
 * player screen. Any other value selects the brightness control in the adjust screen. The target
 * is cast according to classId, so the pair given to the constructor must match, or the first
 * click fails the cast.
 */
package app.callbacks;

import android.view.View;

import editor.adjust.AdjustFragment;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public AudioPlayerClickListener(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int DEFAULT_FLAGS;
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioPlayerActivity this$0 = (AudioPlayerActivity) obj;
                DEFAULT_FLAGS = AudioPlayerActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AudioPlayerViewModel viewModel = this$0.getViewModel();
                // The play state is read from the view model's player, so one button both starts
                // and stops the audio.
                if (viewModel.exoPlayerVideo.isPlaying()) {
                    viewModel.stopAudio();
                    return;
                } else {
                    viewModel.playAudio();
                    return;
                }
            default:
                AdjustFragment adjustFragment = (AdjustFragment) obj;
                int INITIAL_PROGRESS = AdjustFragment.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
                // checkNotNull throws on a null view before selectButton can use it.
                Intrinsics.checkNotNull(view);
                adjustFragment.selectButton(view);
                // Makes the stored brightness value the current adjustment.
                adjustFragment.setCurrentAdjust(adjustFragment.filterInputParams.getBrightness());
                return;
        }
    }
}
