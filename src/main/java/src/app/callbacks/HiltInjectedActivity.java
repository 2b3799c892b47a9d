package app.callbacks;

import android.os.Bundle;

import app.videoedit.BaseActivity;

/**
 * Base for activities whose dependencies come from a generated component held in componentManager.
 */
public abstract class HiltInjectedActivity<B extends p2.a_2> extends BaseActivity<B> implements dg.b_2 {

    public ag.g_2 savedStateHolder;
    public volatile ag.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectedActivity() {
        C(new HiltInjectedActivityListener(this));
    }

    public final ag.a_2 getComponentManager() {
        // Double-checked locking. Because the field is volatile, a manager built under the lock is
        // seen fully by other threads, and the inner check prevents a second instance.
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
        // The holder is created only when the application implements dg.b_2. Otherwise
        // savedStateHolder stays null, and onDestroy leaves it alone.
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
        // Clears holder.a, which onCreate may have filled, so the holder keeps nothing from this
        // activity after destroy.
        super.onDestroy();
        ag.g_2 holder = savedStateHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
