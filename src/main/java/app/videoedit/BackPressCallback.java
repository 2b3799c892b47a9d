package app.videoedit;

import c.w_2;

import p2.a_2;

/**
 * Passes true to the base constructor. Each b() forwards to onReady on the host.
 */
public final class BackPressCallback extends w_2 {
    public final BaseActivity<a_2> activity;

    public BackPressCallback(BaseActivity<a_2> baseActivity) {
        super(true);
        this.activity = baseActivity;
    }

    @Override
    public final void b() {
        this.activity.onReady();
    }
}
