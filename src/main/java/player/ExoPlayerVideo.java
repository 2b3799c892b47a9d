package player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import b8.w_2;

import com.google.android.exoplayer2.metadata.Metadata;

import e6.b1_2;
import e6.b4_2;
import e6.g2_2;
import e6.g3_2;
import e6.h3_2;
import e6.m_2;
import e6.x1_2;
import e6.x_2;
import e6.y_2;

import app.extensions.RunOnMainCoroutine;

import hh.f0_2;
import hh.t0_2;

import java.io.File;
import java.util.List;

import kg.p_2;

import app.coroutines.s_2;

import qg.i_2;

import xg.a_2;
import xg.l_2;

import yg.j_2;

/**
 * Plays a single file. The player is built on first use and dropped on release. When playback ends
 * the player is paused, then onEndedCallback runs.
 */
public final class ExoPlayerVideo {

    public final Context context;

    public b1_2 player;

    public a_2<p_2> onEndedCallback;

    public final h3_2.c_2 listener;

    public ExoPlayerVideo(Context context) {
        this.context = context;
        this.listener = new h3_2.c_2() {

            @Override
            public final void C() {
            }

            @Override
            public final void G(n7.d_2 cues) {
            }

            @Override
            public final void H(int value) {
            }

            @Override
            public final void L(boolean flag) {
            }

            @Override
            public final void M(int value, boolean flag) {
            }

            @Override
            public final void N(float value) {
            }

            @Override
            public final void O(int state) {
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
                ExoPlayerVideo.this.setPlayWhenReady(false);
                a_2<p_2> callback = ExoPlayerVideo.this.onEndedCallback;
                if (callback != null) {
                    callback.c();
                }
            }

            @Override
            public final void Q(b4_2 value) {
            }

            @Override
            public final void S(boolean flag) {
            }

            @Override
            public final void T(x_2 value) {
            }

            @Override
            public final void U(x_2 value) {
            }

            @Override
            public final void V(int value) {
            }

            @Override
            public final void X(int value, h3_2.d_2 first, h3_2.d_2 second) {
            }

            @Override
            public final void Z(int value) {
            }

            @Override
            public final void a0(g2_2 value) {
            }

            @Override
            public final void b0(List list) {
            }

            @Override
            public final void c(w_2 value) {
            }

            @Override
            public final void c0(int value, boolean flag) {
            }

            @Override
            public final void g0(int first, int second) {
            }

            @Override
            public final void h0(h3_2.a_2 value) {
            }

            @Override
            public final void j0(x1_2 item, int value) {
            }

            @Override
            public final void k0(g3_2 value) {
            }

            @Override
            public final void l0(h3_2.b_2 value) {
            }

            @Override
            public final void m0(boolean flag) {
            }

            @Override
            public final void v(Metadata metadata) {
            }

            @Override
            public final void x() {
            }

            @Override
            public final void y() {
            }

            @Override
            public final void z(boolean flag) {
            }
        };
    }

    /**
     * Returns 0 when no player exists, including after release.
     */
    public final long getCurrentPosition() {
        b1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer.V();
        }
        return 0L;
    }

    /**
     * After release the field is null, so the next call builds a new player.
     */
    public final y_2 getOrCreatePlayer() {
        if (this.player == null) {
            this.player = new y_2.b_2(this.context).a();
        }
        b1_2 exoPlayer = this.player;
        j_2.c(exoPlayer);
        return exoPlayer;
    }

    public final boolean isPlaying() {
        b1_2 exoPlayer = this.player;
        return (exoPlayer != null && exoPlayer.l()) && exoPlayer.x() == 3;
    }

    /**
     * A missing file returns before any media is set. The player is still created by then, and
     * i(listener) has already been called.
     */
    public final void playFile(String path) {
        j_2.f(path, "path");
        y_2 orCreatePlayer = getOrCreatePlayer();
        b1_2 exoPlayer = (b1_2) orCreatePlayer;
        exoPlayer.i(this.listener);
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        x1_2 mediaItem = x1_2.a(Uri.fromFile(file));
        ((m_2) orCreatePlayer).X(mediaItem);
        exoPlayer.c();
        // Ends with play-when-ready false, so the file is loaded paused and only plays after
        // setPlayWhenReady(true).
        exoPlayer.l.a(this.listener);
        setPlayWhenReady(false);
    }

    public final void setPlayWhenReady(boolean z) {
        b1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.o0(z);
        }
    }

    /**
     * Clearing the field makes isPlaying false and lets getOrCreatePlayer build a fresh player.
     */
    public final void release() {
        Log.d("jdoe", "ExoPlayerVideo_release_74: ");
        b1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.k0();
        }
        this.player = null;
    }

    /**
     * The seek is wrapped in RunOnMainCoroutine and launched instead of run inline. The player is
     * read only when the body runs, so it may be null by then and is checked again.
     */
    public final void seekTo(long position) {
        @qg.e_2(c = "com.example.videomaker.player.ExoPlayerVideo$seekTo$1", f = "ExoPlayerVideo.kt", l = {}, m = "invokeSuspend")
        final class SeekCoroutine extends i_2 implements l_2 {

            public final long position;

            public SeekCoroutine(long position, og.d_2<? super SeekCoroutine> continuation) {
                super(1, (og.d_2) continuation);
                this.position = position;
            }

            @Override
            public final Object b(Object obj) {
                SeekCoroutine seekCoroutine = (SeekCoroutine) (Object) s((og.d_2) obj);
                p_2 unit = p_2.a;
                seekCoroutine.u(unit);
                return unit;
            }

            @Override
            public final og.d_2<p_2> s(og.d_2<?> continuation) {
                return (og.d_2<p_2>) (og.d_2) new SeekCoroutine(this.position, (og.d_2) continuation);
            }

            @Override
            public final Object u(Object obj) {
                pg.a_2 coroutineSingletons = pg.a_2.COROUTINE_SUSPENDED;
                kg.j_2.b(obj);
                m_2 exoPlayer = ExoPlayerVideo.this.player;
                if (exoPlayer != null) {
                    exoPlayer.d(5, this.position);
                }
                return p_2.a;
            }
        }
        SeekCoroutine seekCoroutine = new SeekCoroutine(position, null);
        oh.c_2 dispatcher = t0_2.a;
        com.google.android.gms.internal.ads.w_2.c(f0_2.a(s_2.a), null, new RunOnMainCoroutine(seekCoroutine, null), 3);
    }
}
