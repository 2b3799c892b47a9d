package app.callbacks;

import android.app.Application;
import android.os.Bundle;

import p2.ViewBinding;
import app.videoedit.BaseActivity;

/**
 * Activity base whose component manager is created on first use; subclasses get injected through
 * the InjectableBaseActivityInjector registered below.
 */
public abstract class InjectableBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements
        dg.b_2 {
    public volatile ag.a_2 component;
    public final Object lock = new Object();
    public boolean injected = false;
    public ag.g_2 componentHolder;

    public InjectableBaseActivity() {
        super();
        // Registered in the constructor, so it is in place before onCreate can run.
        C(new InjectableBaseActivityInjector(this));
    }

    @Override
    public final Object c() {
        return getComponent().c();
    }

    // Creates the component manager lazily with double-checked locking.
    public final ag.a_2 getComponent() {
        // The volatile field lets this unlocked check see a fully built instance; the second check
        // under the lock stops two threads each creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ag.a_2(this);
                }
            }
        }
        return component;
    }

    @Override
    public final androidx.lifecycle.y0_2.b_2 h() {
        return zf.a_2.a(this, super.h());
    }

    /**
     * componentHolder is set only when the application implements dg.b_2; otherwise it stays null
     * and onDestroy skips it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof dg.b_2) {
            ag.g_2 holder = getComponent().b();
            componentHolder = holder;
            if (holder.a()) {
                holder.a = i();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Drops the value stored in onCreate so the holder keeps nothing past destruction.
            componentHolder.a = null;
        }
    }
}
