package app.callbacks;

import android.os.Bundle;

import app.videoedit.BaseEditVideoActivity;

public abstract class InjectableBaseActivity2<B extends p2.a_2> extends BaseEditVideoActivity<B> implements dg.b_2 {

    /**
     * volatile together with the lock makes the double-checked creation build one holder even
     * across threads.
     */
    public volatile ag.a_2 componentHolder;
    public final Object componentLock = new Object();
    public ag.g_2 componentManager;
    public boolean injected = false;

    public InjectableBaseActivity2() {
        // The injector gets this activity at construction, so the injected flag guards every later
        // injection.
        C(new ExtractAudioInjector(this));
    }

    public final ag.a_2 getActivityComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ag.a_2(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object c() {
        return getActivityComponent().c();
    }

    @Override
    public final androidx.lifecycle.y0_2.b_2 h() {
        return zf.a_2.a(this, super.h());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application is itself a component owner.
        if (getApplication() instanceof dg.b_2) {
            componentManager = getActivityComponent().b();
            if (componentManager.a()) componentManager.a = i();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ag.g_2 componentManager = this.componentManager;
        // Runs after super.onDestroy(). Skipped when onCreate never set the manager.
        if (componentManager != null) componentManager.a = null;
    }
}
