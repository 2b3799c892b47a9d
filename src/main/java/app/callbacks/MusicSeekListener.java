package app.callbacks;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.MusicViewModel;

/** Applies the selected trim range to the current song and seeks the player to its start. */
public final class MusicSeekListener implements xg.p_2 {
    public final MusicActivity activity;

    public MusicSeekListener(MusicActivity activity) {
        this.activity = activity;
    }

    /**
     * Both values must be non-null Longs. The start is stored even with no current song.
     */
    @Override public final Object o(Object start, Object end) {
        long startTime = (Long) start;
        long endTime = (Long) end;
        int tabPopular = MusicActivity.TAB_POPULAR;
        MusicActivity activity = this.activity;
        yg.j_2.f(activity, "this$0");
        MusicViewModel model = activity.getViewModel();
        MusicItem song = model.currentSong;
        if (song != null) {
            song.setAudioStartTime(startTime);
            song.setAudioEndTime(endTime);
        }

        // The player takes an int, so a start beyond the int range wraps.
        model.mediaPlayer.seekTo((int) startTime);
        activity.updateTimeLabels();
        return kg.p_2.a;
    }
}
