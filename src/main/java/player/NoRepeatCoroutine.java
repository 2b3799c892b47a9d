package player;

import e6.b1_2;

import kg.j_2;
import kg.p_2;

import qg.i_2;

import xg.l_2;

/**
 * Passes 0 to G on the owner's player. The player is read when the body runs, not when the
 * coroutine is created, so a null player at that moment means nothing happens.
 */
@qg.e_2(c = "com.example.videomaker.player.PlayerSlideshowManager$noRepeat$1", f = "PlayerSlideshowManager.kt", l = {}, m = "invokeSuspend")
public final class NoRepeatCoroutine extends i_2 implements l_2 {

    public final PlayerSlideshowManager owner;

    public NoRepeatCoroutine(PlayerSlideshowManager playerSlideshowManager, og.d_2<? super NoRepeatCoroutine> continuation) {
        super(1, (og.d_2) continuation);
        this.owner = playerSlideshowManager;
    }

    @Override
    public final Object b(Object obj) {
        NoRepeatCoroutine noRepeatCoroutine = (NoRepeatCoroutine) (Object) s((og.d_2) obj);
        p_2 unit = p_2.a;
        noRepeatCoroutine.u(unit);
        return unit;
    }

    @Override
    public final og.d_2<p_2> s(og.d_2<?> continuation) {
        return (og.d_2<p_2>) (og.d_2) new NoRepeatCoroutine(this.owner, (og.d_2) continuation);
    }

    @Override
    public final Object u(Object obj) {
        pg.a_2 coroutineSingletons = pg.a_2.COROUTINE_SUSPENDED;
        j_2.b(obj);
        b1_2 exoPlayer = this.owner.player;
        if (exoPlayer != null) {
            exoPlayer.G(0);
        }
        return p_2.a;
    }
}
