/*
 * Controls one ExoPlayer for a slideshow's music track, together with the current musicItem. play
 * and pause do not touch the player directly: each launches a coroutine on the main dispatcher
 * that reads player when it runs and sets playWhenReady. play and seekTo do nothing for a silent
 * item, while pause always runs. seekTo maps a slideshow timeline position onto the track through
 * timeAt, wrapping it over the clip length scaled by playbackSpeed.
 */
package player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import app.extensions.RunOnMainCoroutine;
import com.dorvetor.videomaker.model.MusicItem;

import com.google.android.exoplayer2.ExoPlayer;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class PlayerSlideshowManager {
    public final Context context;

    /**
     * May be null. Every use in this class and in NoRepeatCoroutine and RepeatAllCoroutine checks
     * it, so calls made before a player is set do nothing.
     */
    public ExoPlayer player;

    public MusicItem musicItem;

    public final PlayerListener listener;
    /**
     * Scales timeline time to track time in timeAt. It starts at 1.0, where one timeline ms equals
     * one track ms.
     */
    public float playbackSpeed;
    public float playbackRate;
    /** The volumes the export takes (EditSlideshowExportHandler), as the music tool sets them. */
    public float volume = 1.0f;
    public float musicVolume = 1.0f;

    public PlayerSlideshowManager(Context context) {
        this.context = context;
        this.listener = new PlayerListener();
        this.playbackSpeed = 1.0f;
        this.playbackRate = 1.0f;
    }

    public final MusicItem getCurrentItem() {
        // A set item is returned as it is; the fallback is used only while musicItem is null.
        MusicItem musicItem = this.musicItem;
        if (musicItem == null) {
            musicItem = ((MusicItem.Companion) null).createDefault();
        }
        return musicItem;
    }

    public final MusicItem getCurrentItemOrDefault() {
        MusicItem musicItem = this.musicItem;
        if (musicItem == null) {
            musicItem = ((MusicItem.Companion) null).createDefault();
        }
        return musicItem;
    }

    /**
     * Pause is not gated on a silent item, so it always stops a player that exists when the
     * coroutine runs.
     */
    public final void pause() {
        @DebugMetadata(c = "com.example.videomaker.player.PlayerSlideshowManager$pause$1", f = "PlayerSlideshowManager.kt", l = {}, m = "invokeSuspend")
        final class PauseCoroutine extends SuspendLambda implements Function1<Object, Object> {

            public PauseCoroutine(Continuation<? super PauseCoroutine> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj) {
                PauseCoroutine pauseCoroutine = (PauseCoroutine) (Object) create((Continuation) obj);
                Unit unit = Unit.INSTANCE;
                pauseCoroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PauseCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ExoPlayer exoPlayer = PlayerSlideshowManager.this.player;
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false);
                }
                return Unit.INSTANCE;
            }
        }
        // The coroutine is created without a continuation and started by launch in a new
        // main-dispatcher scope, so the pause takes effect after pause() returns.
        PauseCoroutine pauseCoroutine = new PauseCoroutine(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnMainCoroutine.RunOnMainCoroutine(pauseCoroutine));
    }

    public final void play() {
        // A silent item skips the launch entirely, so the player keeps its current state.
        if (getCurrentItemOrDefault().isSilent()) {
            return;
        }
        @DebugMetadata(c = "com.example.videomaker.player.PlayerSlideshowManager$play$1", f = "PlayerSlideshowManager.kt", l = {}, m = "invokeSuspend")
        final class PlayCoroutine extends SuspendLambda implements Function1<Object, Object> {

            public PlayCoroutine(Continuation<? super PlayCoroutine> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj) {
                PlayCoroutine playCoroutine = (PlayCoroutine) (Object) create((Continuation) obj);
                Unit unit = Unit.INSTANCE;
                playCoroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PlayCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ExoPlayer exoPlayer = PlayerSlideshowManager.this.player;
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true);
                }
                return Unit.INSTANCE;
            }
        }
        PlayCoroutine playCoroutine = new PlayCoroutine(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnMainCoroutine.RunOnMainCoroutine(playCoroutine));
    }

    public final void seekTo(int index) {
        if (getCurrentItemOrDefault().isSilent()) {
            return;
        }
        // Unlike play and pause, the seek runs directly on the calling thread, with no coroutine.
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.seekTo(timeAt(index));
        }
    }

    /** Where the track stands at timeline index (ms), as seekTo seeks it; not for a silent item. */
    public final long timeAt(int index) {
        // The loop length is clipDuration / playbackSpeed cut to a whole number; the index is
        // wrapped by it and then scaled back. For example, clip 10000, speed 2.0 and index 12000
        // give a loop of 5000, 12000 % 5000 = 2000, and 2000 × 2.0 = 4000. A loop length of 0
        // makes the long modulo throw ArithmeticException.
        double offset = (((long) index) % ((long) (getCurrentItemOrDefault().getClipDuration() / this.playbackSpeed))) * this.playbackSpeed;
        if (Double.isNaN(offset)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round takes the offset to the nearest whole ms, halves upward, before the track's
        // audio start time is added; a start of 3000 with the example above gives 7000.
        long seekPosition = getCurrentItemOrDefault().getAudioStartTime() + Math.round(offset);
        return seekPosition;
    }
}
