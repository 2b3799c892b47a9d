package editmusic;

import functions.Function2;
import lang.Unit;
import playback.MusicSpeedController;
import player.PlayerSlideshowManager;

public final class TrimRangeUpdater implements Function2 {
    public final EditMusicBottomFragment fragment;

    public TrimRangeUpdater(EditMusicBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Start and end arrive as boxed Long values in milliseconds of the track.
        long startTime = ((Long) obj).longValue();
        long endTime = ((Long) obj2).longValue();
        int index = EditMusicBottomFragment.ZERO_INDEX;
        EditMusicBottomFragment fragment = this.fragment;
        PlayerSlideshowManager manager = fragment.getViewModel().musicPlayer;
        // Both bounds go to the current item, or the default item when there is none.
        manager.getCurrentItemOrDefault().setAudioStartTime(startTime);
        manager.getCurrentItemOrDefault().setAudioEndTime(endTime);
        MusicSpeedController player = manager.player;
        // With no player only the seek is skipped; the preview still restarts at the new bounds.
        if (player != null) {
            player.seekTo(5, startTime);
        }
        fragment.getViewModel().playPreview();
        return Unit.INSTANCE;
    }
}
