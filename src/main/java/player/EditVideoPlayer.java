package player;

import android.content.Context;
import android.util.Log;

import b8.w_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.dorvetor.videomaker.model.MusicItem;

import e6.b1_2;
import e6.b4_2;
import e6.g2_2;
import e6.g3_2;
import e6.h3_2;
import e6.x1_2;
import e6.x_2;

import java.util.List;

import kg.p_2;

import xg.a_2;
import xg.l_2;

/**
 * Drives a main player and a secondary player together. Player events are forwarded to optional
 * callbacks, and any callback left null is skipped.
 */
public final class EditVideoPlayer {

    public final Context context;

    public b1_2 player;

    public b1_2 secondaryPlayer;

    public MusicItem musicItem;
    public float leftVolume;
    public float rightVolume;

    public a_2<p_2> onReadyCallback;

    public a_2<p_2> onBufferingCallback;

    public a_2<p_2> onEndedCallback;

    public l_2<? super Boolean, p_2> onPlayingChanged;

    public final h3_2.c_2 listener;

    public EditVideoPlayer(Context context) {
        this.context = context;
        // Both volumes start at 1.0f.
        this.leftVolume = 1.0f;
        this.rightVolume = 1.0f;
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

            // States 1 to 4 are logged as IDLE, BUFFERING, READY and ENDED. Only buffering, ready
            // and ended reach a callback. Any other value returns silently.
            @Override
            public final void O(int state) {
                if (state == 1) {
                    Log.d("jdoe", "STATE_IDLE: ");
                    return;
                }
                if (state == 2) {
                    Log.d("jdoe", "STATE_BUFFERING: ");
                    a_2<p_2> callback = EditVideoPlayer.this.onBufferingCallback;
                    if (callback != null) {
                        callback.c();
                        return;
                    }
                    return;
                }
                if (state == 3) {
                    Log.d("jdoe", "STATE_READY: ");
                    a_2<p_2> callback = EditVideoPlayer.this.onReadyCallback;
                    if (callback != null) {
                        callback.c();
                        return;
                    }
                    return;
                }
                if (state != 4) {
                    return;
                }
                Log.d("jdoe", "STATE_ENDED: ");
                // Both players are paused before onEndedCallback runs, so the callback sees them
                // stopped.
                EditVideoPlayer.this.setPlayWhenReady(false);
                a_2<p_2> callback = EditVideoPlayer.this.onEndedCallback;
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

            // Forwards the flag unchanged as a Boolean to onPlayingChanged.
            @Override
            public final void m0(boolean flag) {
                if (flag) {
                    l_2<? super Boolean, p_2> callback = EditVideoPlayer.this.onPlayingChanged;
                    if (callback != null) {
                        callback.b(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                l_2<? super Boolean, p_2> callback = EditVideoPlayer.this.onPlayingChanged;
                if (callback != null) {
                    callback.b(Boolean.FALSE);
                }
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
     * Needs a main player, the l() flag and state 3, which the listener logs as STATE_READY. The
     * secondary player is not checked.
     */
    public final boolean isPlayingNow() {
        b1_2 exoPlayer = this.player;
        return (exoPlayer != null && exoPlayer.l()) && exoPlayer.x() == 3;
    }

    /**
     * Applies the same flag to both players so they stay in step. Either player may be null and is
     * then skipped.
     */
    public final void setPlayWhenReady(boolean z) {
        b1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.o0(z);
        }
        b1_2 secondExoPlayer = this.secondaryPlayer;
        if (secondExoPlayer != null) {
            secondExoPlayer.o0(z);
        }
    }
}
