package player;

import android.content.Context;

import com.google.android.gms.internal.ads.w_2;
import com.dorvetor.videomaker.model.MusicItem;

import e6.b1_2;
import e6.m_2;

import app.extensions.RunOnMainCoroutine;

import hh.f0_2;
import hh.t0_2;

import kg.j_2;
import kg.p_2;

import app.coroutines.s_2;

import qg.i_2;

import xg.l_2;

/**
 * Plays the music of a slideshow. Play and seek do nothing for a silent item, while pause always
 * runs. Play and pause are launched through RunOnMainCoroutine, but seekTo acts inline.
 */
public final class PlayerSlideshowManager {
    public final Context context;

    public b1_2 player;

    public MusicItem musicItem;

    public final PlayerListener listener;
    public float playbackSpeed;
    public float playbackRate;

    public PlayerSlideshowManager(Context context) {
        this.context = context;
        this.listener = new PlayerListener();
        this.playbackSpeed = 1.0f;
        this.playbackRate = 1.0f;
    }

    public final MusicItem getCurrentItem() {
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
     * There is no silent check here, so a silent item can still be paused.
     */
    public final void pause() {
        @qg.e_2(c = "com.example.videomaker.player.PlayerSlideshowManager$pause$1", f = "PlayerSlideshowManager.kt", l = {}, m = "invokeSuspend")
        final class PauseCoroutine extends i_2 implements l_2 {

            public PauseCoroutine(og.d_2<? super PauseCoroutine> continuation) {
                super(1, (og.d_2) continuation);
            }

            @Override
            public final Object b(Object obj) {
                PauseCoroutine pauseCoroutine = (PauseCoroutine) (Object) s((og.d_2) obj);
                p_2 unit = p_2.a;
                pauseCoroutine.u(unit);
                return unit;
            }

            @Override
            public final og.d_2<p_2> s(og.d_2<?> continuation) {
                return (og.d_2<p_2>) (og.d_2) new PauseCoroutine((og.d_2) continuation);
            }

            @Override
            public final Object u(Object obj) {
                pg.a_2 coroutineSingletons = pg.a_2.COROUTINE_SUSPENDED;
                j_2.b(obj);
                b1_2 exoPlayer = PlayerSlideshowManager.this.player;
                if (exoPlayer != null) {
                    exoPlayer.o0(false);
                }
                return p_2.a;
            }
        }
        PauseCoroutine pauseCoroutine = new PauseCoroutine(null);
        oh.c_2 dispatcher = t0_2.a;
        w_2.c(f0_2.a(s_2.a), null, new RunOnMainCoroutine(pauseCoroutine, null), 3);
    }

    /**
     * For a silent item no coroutine is launched at all.
     */
    public final void play() {
        if (getCurrentItemOrDefault().isSilent()) {
            return;
        }
        @qg.e_2(c = "com.example.videomaker.player.PlayerSlideshowManager$play$1", f = "PlayerSlideshowManager.kt", l = {}, m = "invokeSuspend")
        final class PlayCoroutine extends i_2 implements l_2 {

            public PlayCoroutine(og.d_2<? super PlayCoroutine> continuation) {
                super(1, (og.d_2) continuation);
            }

            @Override
            public final Object b(Object obj) {
                PlayCoroutine playCoroutine = (PlayCoroutine) (Object) s((og.d_2) obj);
                p_2 unit = p_2.a;
                playCoroutine.u(unit);
                return unit;
            }

            @Override
            public final og.d_2<p_2> s(og.d_2<?> continuation) {
                return (og.d_2<p_2>) (og.d_2) new PlayCoroutine((og.d_2) continuation);
            }

            @Override
            public final Object u(Object obj) {
                pg.a_2 coroutineSingletons = pg.a_2.COROUTINE_SUSPENDED;
                j_2.b(obj);
                b1_2 exoPlayer = PlayerSlideshowManager.this.player;
                if (exoPlayer != null) {
                    exoPlayer.o0(true);
                }
                return p_2.a;
            }
        }
        PlayCoroutine playCoroutine = new PlayCoroutine(null);
        oh.c_2 dispatcher = t0_2.a;
        w_2.c(f0_2.a(s_2.a), null, new RunOnMainCoroutine(playCoroutine, null), 3);
    }

    /**
     * Maps a timeline index onto the audio. The index wraps at the clip length divided by speed,
     * is scaled back by speed, and is offset by the audio start time.
     */
    public final void seekTo(int index) {
        if (getCurrentItemOrDefault().isSilent()) {
            return;
        }
        // Example: clip duration 10000, speed 2.0, index 12000. That gives 12000 % 5000 = 2000,
        // times 2 = 4000. If the clip length over speed truncates to 0, the remainder throws
        // ArithmeticException.
        double offset = (((long) index) % ((long) (getCurrentItemOrDefault().getClipDuration() / this.playbackSpeed))) * this.playbackSpeed;
        if (Double.isNaN(offset)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        long seekPosition = getCurrentItemOrDefault().getAudioStartTime() + Math.round(offset);
        m_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.d(5, seekPosition);
        }
    }
}
