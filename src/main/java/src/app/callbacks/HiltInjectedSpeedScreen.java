package app.callbacks;

import android.os.Bundle;

import app.videoedit.BaseVideoActivity;

/**
 * Base whose constructor passes SpeedVideoInjectListener. That listener casts this to
 * SpeedVideoActivity, so only SpeedVideoActivity may extend it.
 */
public abstract class HiltInjectedSpeedScreen<B extends p2.a_2> extends BaseVideoActivity<B> implements dg.b_2 {

    public ag.g_2 savedStateHolder;
    public volatile ag.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectedSpeedScreen() {
        C(new SpeedVideoInjectListener(this));
    }

    public final ag.a_2 getComponentManager() {
        // Double-checked locking. The volatile field publishes the instance built under the lock,
        // and the inner check stops a second one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ag.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final androidx.lifecycle.y0_2.b_2 h() {
        return zf.a_2.a(this, super.h());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application implements dg.b_2. Otherwise
        // savedStateHolder stays null.
        if (getApplication() instanceof dg.b_2) {
            ag.g_2 holder = getComponentManager().b();
            savedStateHolder = holder;
            if (holder.a()) {
                savedStateHolder.a = i();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Resets holder.a, set in onCreate, so it no longer holds a value from this screen.
        super.onDestroy();
        ag.g_2 holder = savedStateHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
