/*
 * Pairs a main video ExoPlayer with an optional secondary player and turns the state changes
 * reaching its listener into Kotlin callbacks. The listener built in the constructor maps
 * ExoPlayer states 2, 3 and 4 (buffering, ready, ended) to onBufferingCallback, onReadyCallback
 * and onEndedCallback, and maps isPlaying changes to onPlayingChanged. Any of these callbacks may
 * be null and is then skipped. Play and pause go through setPlayWhenReady, which drives both
 * players together. SeekToCoroutine seeks both players, using musicItem to wrap the secondary
 * position.
 */
package player;

import android.content.Context;
import android.util.Log;

import com.dorvetor.videomaker.model.MusicItem;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditVideoPlayer {

    public final Context context;

    public ExoPlayer exoPlayer;

    public ExoPlayer secondaryPlayer;

    public MusicItem musicItem;
    public float leftVolume;
    public float rightVolume;

    public Function0<Unit> onReadyCallback;

    public Function0<Unit> onBufferingCallback;

    public Function0<Unit> onEndedCallback;

    public Function1<? super Boolean, Unit> onPlayingChanged;

    public final Player.Listener listener;

    public EditVideoPlayer(Context context) {
        this.context = context;
        this.leftVolume = 1.0f;
        this.rightVolume = 1.0f;
        this.listener = new Player.Listener() {
            @Override
            public final void onPlaybackStateChanged(int state) {
                // State 1 (idle) only logs; no callback is tied to it.
                if (state == 1) {
                    Log.d("jdoe", "STATE_IDLE: ");
                    return;
                }
                if (state == 2) {
                    Log.d("jdoe", "STATE_BUFFERING: ");
                    Function0<Unit> callback = EditVideoPlayer.this.onBufferingCallback;
                    if (callback != null) {
                        callback.invoke();
                        return;
                    }
                    return;
                }
                if (state == 3) {
                    Log.d("jdoe", "STATE_READY: ");
                    Function0<Unit> callback = EditVideoPlayer.this.onReadyCallback;
                    if (callback != null) {
                        callback.invoke();
                        return;
                    }
                    return;
                }
                if (state != 4) {
                    return;
                }
                Log.d("jdoe", "STATE_ENDED: ");
                // Both players are paused before onEndedCallback runs, so a callback that checks
                // isPlayingNow or restarts playback already sees playWhenReady set to false.
                EditVideoPlayer.this.setPlayWhenReady(false);
                Function0<Unit> callback = EditVideoPlayer.this.onEndedCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public final void onIsPlayingChanged(boolean flag) {
                // The flag reaches the single onPlayingChanged callback as Boolean.TRUE or
                // Boolean.FALSE.
                if (flag) {
                    Function1<? super Boolean, Unit> callback = EditVideoPlayer.this.onPlayingChanged;
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                Function1<? super Boolean, Unit> callback = EditVideoPlayer.this.onPlayingChanged;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }

            @Override
            public final void onMetadata(Metadata metadata) {
            }

        };
    }

    /**
     * Needs a main player, playWhenReady and state 3, which the listener logs as STATE_READY. The
     * secondary player is not checked.
     */
    public final boolean isPlayingNow() {
        ExoPlayer exoPlayer = this.exoPlayer;
        return (exoPlayer != null && exoPlayer.getPlayWhenReady()) && exoPlayer.getPlaybackState() == 3;
    }

    /** isPlayingNow under its other first-commit name, which the edit screens' seek bar and PlayStateToggle read. */
    public final boolean isPlaying() {
        return isPlayingNow();
    }

    /**
     * The main player's play-when-ready flag (what setPlayWhenReady set), false without a player.
     */
    public final boolean getPlayWhenReady() {
        ExoPlayer exoPlayer = this.exoPlayer;
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    /**
     * Sets the flag on each player that exists, so the secondary player starts and stops together
     * with the main one; a missing player is skipped.
     */
    public final void setPlayWhenReady(boolean z) {
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(z);
        }
        ExoPlayer secondExoPlayer = this.secondaryPlayer;
        if (secondExoPlayer != null) {
            secondExoPlayer.setPlayWhenReady(z);
        }
    }
}
