package app.callbacks;

import android.os.Bundle;

import app.videoedit.BaseActivity;

/**
 * Base activity that creates its dependency component once and injects the activity through
 * HomeInjectionCallback.
 */
public abstract class InjectableActivity<B extends p2.a_2> extends BaseActivity<B> implements dg.b_2 {

    /**
     * volatile is required so the double-checked lock below publishes a fully constructed
     * instance.
     */
    public volatile ag.a_2 componentManager;
    public final Object componentLock = new Object();
    public ag.g_2 componentHolder;
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection can happen before onCreate runs.
        C(new HomeInjectionCallback(this));
    }

    // Lazily created with double-checked locking
    public final ag.a_2 getComponentManager() {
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is used only when the application itself implements dg.b_2.
        if (getApplication() instanceof dg.b_2) {
            componentHolder = getComponentManager().b();
            if (componentHolder.a())
                componentHolder.a = i();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // The reference is cleared on destroy, so the holder does not keep the value set in
            // onCreate.
            componentHolder.a = null;
        }
    }
}
