package player;

import com.dorvetor.videomaker.model.MusicItem;

import e6.m_2;

import kg.j_2;
import kg.p_2;

import qg.i_2;

import xg.l_2;

/**
 * Seeks both players to one timeline position. The main player is sent to the exact position, and
 * the secondary player to the position wrapped by the music item's duration. Both players are read
 * when u runs.
 */
@qg.e_2(c = "com.example.videomaker.player.ExoPlayerEditVideo$seekTo$1", f = "ExoPlayerEditVideo.kt", l = {}, m = "invokeSuspend")
public final class SeekToCoroutine extends i_2 implements l_2 {

    public final EditVideoPlayer owner;

    public final long position;

    public SeekToCoroutine(EditVideoPlayer editVideoPlayer, long position, og.d_2<? super SeekToCoroutine> continuation) {
        super(1, (og.d_2) continuation);
        this.owner = editVideoPlayer;
        this.position = position;
    }

    @Override
    public final Object b(Object obj) {
        // Each call builds a fresh copy through s and runs its body at once, so this instance's
        // fields are never reused.
        SeekToCoroutine seekToCoroutine = (SeekToCoroutine) (Object) s((og.d_2) obj);
        p_2 unit = p_2.a;
        seekToCoroutine.u(unit);
        return unit;
    }

    @Override
    public final og.d_2<p_2> s(og.d_2<?> continuation) {
        return (og.d_2<p_2>) (og.d_2) new SeekToCoroutine(this.owner, this.position, (og.d_2) continuation);
    }

    @Override
    public final Object u(Object obj) {
        pg.a_2 coroutineSingletons = pg.a_2.COROUTINE_SUSPENDED;
        j_2.b(obj);
        EditVideoPlayer editVideoPlayer = this.owner;
        long seekPosition = this.position;
        m_2 exoPlayer = editVideoPlayer.player;
        if (exoPlayer != null) {
            exoPlayer.d(5, seekPosition);
        }
        MusicItem musicItem = editVideoPlayer.musicItem;
        if (musicItem != null) {
            // The music track loops, so its position wraps around its duration
            long loopedPosition = seekPosition % musicItem.getDuration();
            m_2 secondExoPlayer = editVideoPlayer.secondaryPlayer;
            if (secondExoPlayer != null) {
                secondExoPlayer.d(5, loopedPosition);
            }
        }
        return p_2.a;
    }
}
