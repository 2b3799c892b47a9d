/*
 * Player listener whose playback-state and metadata callbacks are both empty, so attaching it
 * reacts to nothing.
 */
package player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;

public final class PlayerListener implements Player.Listener {

    @Override
    public final void onPlaybackStateChanged(int state) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }
}
