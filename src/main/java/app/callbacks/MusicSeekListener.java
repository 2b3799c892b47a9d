/*
 * Range callback for MusicActivity. Given start and end times, it writes them into the view
 * model's current song, seeks the view model's media player to the start and refreshes the
 * activity's time labels.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.MusicViewModel;

/** Applies the selected trim range to the current song and seeks the player to its start. */
public final class MusicSeekListener implements Function2<Long, Long, Unit> {
    public final MusicActivity activity;

    public MusicSeekListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override public final Unit invoke(Long start, Long end) {
        // Unboxing throws NullPointerException if either argument is null.
        long startTime = (Long) start;
        long endTime = (Long) end;
        int tabPopular = MusicActivity.TAB_POPULAR;
        MusicActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MusicViewModel model = activity.getViewModel();
        MusicItem song = model.currentSong;
        if (song != null) {
            song.setAudioStartTime(startTime);
            song.setAudioEndTime(endTime);
        }

        // The cast keeps only the low 32 bits of the start time, and the seek runs even when there
        // is no current song.
        model.mediaPlayer.seekTo((int) startTime);
        activity.updateTimeLabels();
        return Unit.INSTANCE;
    }
}
