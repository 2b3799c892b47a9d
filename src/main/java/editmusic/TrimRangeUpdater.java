/*
 * Called with the new trim start and end, it stores both on the current music item, seeks the
 * player to the start if one exists, and restarts the preview.
 */
package editmusic;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.google.android.exoplayer2.ExoPlayer;
import player.PlayerSlideshowManager;

public final class TrimRangeUpdater implements Function2 {
    public final EditMusicBottomFragment fragment;

    public TrimRangeUpdater(EditMusicBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long startTime = ((Long) obj).longValue();
        long endTime = ((Long) obj2).longValue();
        int index = EditMusicBottomFragment.ZERO_INDEX;
        EditMusicBottomFragment fragment = this.fragment;
        PlayerSlideshowManager manager = fragment.getViewModel().musicPlayer;
        manager.getCurrentItemOrDefault().setAudioStartTime(startTime);
        manager.getCurrentItemOrDefault().setAudioEndTime(endTime);
        ExoPlayer player = manager.player;
        if (player != null) {
            // Seeking makes the preview begin at the new start; with no player yet, only the item
            // is updated before playPreview.
            player.seekTo(startTime);
        }
        fragment.getViewModel().playPreview();
        return Unit.INSTANCE;
    }
}
