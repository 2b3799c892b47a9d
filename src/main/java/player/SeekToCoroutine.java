/*
 * Seeks both of EditVideoPlayer's players together. The main player goes to the given position
 * and, when a musicItem is set, the secondary player goes to that position wrapped over the music
 * duration. As with the other coroutine bodies here, invoke runs a fresh copy from create at once
 * with Unit. Both players are read when the body runs, so either one may be null and is then
 * skipped.
 */
package player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.dorvetor.videomaker.model.MusicItem;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.example.videomaker.player.ExoPlayerEditVideo$seekTo$1", f = "ExoPlayerEditVideo.kt", l = {}, m = "invokeSuspend")
public final class SeekToCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final EditVideoPlayer owner;

    public final long position;

    public SeekToCoroutine(EditVideoPlayer editVideoPlayer, long position, Continuation<? super SeekToCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.owner = editVideoPlayer;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        SeekToCoroutine seekToCoroutine = (SeekToCoroutine) (Object) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        seekToCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeekToCoroutine(this.owner, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditVideoPlayer editVideoPlayer = this.owner;
        long seekPosition = this.position;
        ExoPlayer exoPlayer = editVideoPlayer.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.seekTo(seekPosition);
        }
        MusicItem musicItem = editVideoPlayer.musicItem;
        // Without a musicItem the secondary player is not moved, even if it exists.
        if (musicItem != null) {
            // The music track loops, so its position wraps around its duration
            long loopedPosition = seekPosition % musicItem.getDuration();
            // For example, position 25000 with a 10000 ms track gives 5000. A duration of 0 makes
            // the modulo throw ArithmeticException before any secondary seek.
            ExoPlayer secondExoPlayer = editVideoPlayer.secondaryPlayer;
            if (secondExoPlayer != null) {
                secondExoPlayer.seekTo(loopedPosition);
            }
        }
        return Unit.INSTANCE;
    }
}
