package player;

import b8.w_2;

import com.google.android.exoplayer2.metadata.Metadata;

import e6.b4_2;
import e6.g2_2;
import e6.g3_2;
import e6.h3_2;
import e6.x1_2;
import e6.x_2;

import java.util.List;

/**
 * Implements every callback with an empty body, so a player using this listener has all its events
 * ignored.
 */
public final class PlayerListener implements h3_2.c_2 {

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

    /**
     * State changes are ignored here. Unlike the other players' listeners, there is no logging and
     * no ended callback.
     */
    @Override
    public final void O(int state) {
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
}
