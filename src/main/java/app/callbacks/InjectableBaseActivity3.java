package app.callbacks;

import android.os.Bundle;

import app.videoedit.BaseActivity;

/**
 * Base activity that lazily builds its component and injects itself once.
 */
public abstract class InjectableBaseActivity3<B extends p2.a_2> extends BaseActivity<B> implements dg.b_2 {
    public ag.g_2 componentManager;
    /**
     * The field is volatile so double-checked locking in getGeneratedComponent publishes a fully
     * built component.
     */
    public volatile ag.a_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBaseActivity3() {
        // The callback is registered from the constructor so that injection can happen before
        // onCreate completes.
        C(new MusicContextCallback(this));
    }

    private void inject() {
        // The component manager is only set up when the application implements dg.b_2.
        if (getApplication() instanceof dg.b_2) {
            ag.g_2 componentManager = this.componentManager = getGeneratedComponent().b();
            if (componentManager.a()) componentManager.a = i();
        }
    }

    public final ag.a_2 getGeneratedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ag.a_2(this);
                }
            }
        }
        return generatedComponent;
    }

    @Override
    public final Object c() {
        return getGeneratedComponent().c();
    }

    @Override
    public final androidx.lifecycle.y0_2.b_2 h() {
        return zf.a_2.a(this, super.h());
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This reference is cleared on destroy so the manager does not keep holding it.
        if (componentManager != null) componentManager.a = null;
    }
}
