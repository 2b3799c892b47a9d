/*
 * Wraps one lazily built ExoPlayer that plays a single local media file. playFile, or its alias
 * setDataSource, creates the player if needed, loads the file paused and attaches the listener; on
 * the ended state the listener pauses playback and calls onEndedCallback. While no player exists,
 * getCurrentPosition, isPlaying and getPlayWhenReady answer 0 or false. seekTo is applied later
 * through a coroutine on the main dispatcher. release frees the player and clears the field, so
 * the next playFile builds a fresh one.
 */
package player;

import com.google.android.exoplayer2.text.CueGroup;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;

import app.extensions.RunOnMainCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerVideo {

    public final Context context;

    /**
     * Null until getOrCreatePlayer first runs, and null again after release.
     */
    public ExoPlayer player;

    public Function0<Unit> onEndedCallback;

    public final Player.Listener listener;

    public ExoPlayerVideo(Context context) {
        this.context = context;
        this.listener = new Player.Listener() {

            @Override
            public final void onPlaybackStateChanged(int state) {
                // States 1 to 3 (idle, buffering, ready) only log; state 4 (ended) is the only one
                // with an action.
                if (state == 1) {
                    Log.d("jdoe", "STATE_IDLE: ");
                    return;
                }
                if (state == 2) {
                    Log.d("jdoe", "STATE_BUFFERING: ");
                    return;
                }
                if (state == 3) {
                    Log.d("jdoe", "STATE_READY: ");
                    return;
                }
                if (state != 4) {
                    return;
                }
                Log.d("jdoe", "STATE_ENDED: ");
                // Playback is paused before onEndedCallback runs, so the player is not left set to
                // play once the media has ended.
                ExoPlayerVideo.this.setPlayWhenReady(false);
                Function0<Unit> callback = ExoPlayerVideo.this.onEndedCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        };
    }

    public final long getCurrentPosition() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer.getCurrentPosition();
        }
        // Returning 0 without a player means callers need no null check before a player is created
        // or after release.
        return 0L;
    }

    public final ExoPlayer getOrCreatePlayer() {
        // The player is built on first use with default settings; later calls return the same
        // instance until release clears it.
        if (this.player == null) {
            this.player = new ExoPlayer.Builder(this.context).build();
        }
        ExoPlayer exoPlayer = this.player;
        Intrinsics.checkNotNull(exoPlayer);
        return exoPlayer;
    }

    public final boolean isPlaying() {
        ExoPlayer exoPlayer = this.player;
        // True only when playback is requested and the player is in state 3 (ready). Buffering or
        // ended with playWhenReady set counts as not playing.
        return (exoPlayer != null && exoPlayer.getPlayWhenReady()) && exoPlayer.getPlaybackState() == 3;
    }

    /**
     * A missing file returns before any media is set. The player is still created by then, and
     * removeListener(listener) has already been called.
     */
    public final void playFile(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        ExoPlayer orCreatePlayer = getOrCreatePlayer();
        ExoPlayer exoPlayer = orCreatePlayer;
        // The listener is removed before it is added again, so repeated playFile calls leave it
        // registered once.
        exoPlayer.removeListener(this.listener);
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
        orCreatePlayer.setMediaItem(mediaItem);
        // prepare begins loading the item, and the setPlayWhenReady(false) below keeps it paused
        // until a caller asks to play.
        exoPlayer.prepare();
        exoPlayer.addListener(this.listener);
        setPlayWhenReady(false);
    }

    /** The name the audio export's job (MoveTempVideoJob) loads the saved file by. */
    public final void setDataSource(String path) {
        playFile(path);
    }

    /**
     * The getter half of the playWhenReady property that Kotlin callers assign; false without a
     * player.
     */
    public final boolean getPlayWhenReady() {
        ExoPlayer exoPlayer = this.player;
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    /**
     * The call form of setPlayWhenReady that the audio player's view model uses.
     */
    public final void playWhenReady(boolean z) {
        setPlayWhenReady(z);
    }

    public final void setPlayWhenReady(boolean z) {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(z);
        }
    }

    public final void release() {
        Log.d("jdoe", "ExoPlayerVideo_release_74: ");
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // Clearing the field lets getOrCreatePlayer build a new player next time, and meanwhile
        // the queries return 0 or false.
        this.player = null;
    }

    public final void seekTo(long position) {
        // Local coroutine body that seeks to the captured position. The player field is read when
        // the body runs, so a release before then turns the seek into a no-op.
        @DebugMetadata(c = "com.example.videomaker.player.ExoPlayerVideo$seekTo$1", f = "ExoPlayerVideo.kt", l = {}, m = "invokeSuspend")
        final class SeekCoroutine extends SuspendLambda implements Function1<Object, Object> {

            public final long position;

            public SeekCoroutine(long position, Continuation<? super SeekCoroutine> continuation) {
                super(1, (Continuation) continuation);
                this.position = position;
            }

            @Override
            public final Object invoke(Object obj) {
                // invoke makes a fresh copy through create with the given continuation and runs
                // its body at once with Unit; the body never suspends.
                SeekCoroutine seekCoroutine = (SeekCoroutine) (Object) create((Continuation) obj);
                Unit unit = Unit.INSTANCE;
                seekCoroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new SeekCoroutine(this.position, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result passed in is rethrown here; with Unit the body just continues.
                ResultKt.throwOnFailure(obj);
                ExoPlayer exoPlayer = ExoPlayerVideo.this.player;
                if (exoPlayer != null) {
                    exoPlayer.seekTo(this.position);
                }
                return Unit.INSTANCE;
            }
        }
        SeekCoroutine seekCoroutine = new SeekCoroutine(position, null);
        // Launched in a new scope on the main dispatcher with the default start, so the seek is
        // queued there and seekTo returns before it takes effect.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnMainCoroutine.RunOnMainCoroutine(seekCoroutine));
    }
}
