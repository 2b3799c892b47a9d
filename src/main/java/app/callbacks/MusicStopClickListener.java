/*
 * Click listener for MusicActivity that stops the view model's playback and resets the trim on the
 * current song, if there is one. It then clears both the currentSong field and the
 * currentSongState observable.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.MusicViewModel;

/** Stops playback, resets the current song's trim and clears the current song. */
public final class MusicStopClickListener implements View.OnClickListener {
    public final MusicActivity activity;

    public MusicStopClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int tabPopular = MusicActivity.TAB_POPULAR;
        MusicActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().stopPlayback();
        MusicViewModel model = activity.getViewModel();
        model.stopPlayback();
        MusicItem song = model.currentSong;
        if (song != null) {
            song.resetTrim();
        }

        // Both the field and the observable are cleared, so code reading either one sees no song;
        // the field is cleared first.
        model.currentSong = null;
        model.currentSongState.setValue(null);
    }
}
