/*
 * One-shot coroutine body for PlayerSlideshowManager that turns looping off. invoke builds a new
 * instance through create, keeping the same owner and taking the given continuation. It then runs
 * invokeSuspend on that instance with Unit right away. The body never suspends and always returns
 * Unit.
 */
package player;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

/**
 * Passes 0 (no repeat) to setRepeatMode on the owner's player. The player is read when the body runs, not when the
 * coroutine is created, so a null player at that moment means nothing happens.
 */
@DebugMetadata(c = "com.example.videomaker.player.PlayerSlideshowManager$noRepeat$1", f = "PlayerSlideshowManager.kt", l = {}, m = "invokeSuspend")
public final class NoRepeatCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final PlayerSlideshowManager owner;

    public NoRepeatCoroutine(PlayerSlideshowManager playerSlideshowManager, Continuation<? super NoRepeatCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.owner = playerSlideshowManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke works on a fresh copy from create, so the same object can be invoked more
        // than once with only the owner shared.
        NoRepeatCoroutine noRepeatCoroutine = (NoRepeatCoroutine) (Object) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        noRepeatCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoRepeatCoroutine(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before the player is touched.
        ResultKt.throwOnFailure(obj);
        ExoPlayer exoPlayer = this.owner.player;
        if (exoPlayer != null) {
            exoPlayer.setRepeatMode(0);
        }
        return Unit.INSTANCE;
    }
}
