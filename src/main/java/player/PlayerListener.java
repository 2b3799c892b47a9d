package player;

import com.google.android.exoplayer2.Player;

/**
 * Implements every callback with an empty body, so a player using this listener has all its events
 * ignored. Player.Listener gives every callback an empty default, so no method is overridden here.
 */
public final class PlayerListener implements Player.Listener {
}
