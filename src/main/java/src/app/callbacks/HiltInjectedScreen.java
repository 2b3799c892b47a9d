package app.callbacks;

import android.os.Bundle;

import app.videoedit.BaseVideoActivity;

/**
 * Base for video screens whose dependencies come from a generated component held in
 * componentManager.
 */
public abstract class HiltInjectedScreen<B extends p2.a_2> extends BaseVideoActivity<B> implements dg.b_2 {

    public ag.g_2 savedStateHolder;
    public volatile ag.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectedScreen() {
        C(new HiltInjectedScreenListener(this));
    }

    public final ag.a_2 getComponentManager() {
        // Double-checked locking. The volatile field makes the instance built under the lock
        // visible to other threads, and the second check stops two threads from each building one.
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
        // savedStateHolder stays null, and onDestroy skips the reset.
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
        // Resets holder.a, which was set in onCreate, so that value is no longer reachable through
        // the holder after this screen is destroyed.
        super.onDestroy();
        ag.g_2 holder = savedStateHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
