package app.callbacks;

import android.os.Bundle;

import app.videoedit.BaseActivity;

/**
 * Base whose constructor passes EditImageInjectListener. That listener casts this to
 * EditImageActivity, so only EditImageActivity may extend it.
 */
public abstract class HiltInjectedDialog<B extends p2.a_2> extends BaseActivity<B> implements dg.b_2 {

    public ag.g_2 savedStateHolder;
    public volatile ag.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectedDialog() {
        C(new EditImageInjectListener(this));
    }

    public final ag.a_2 getComponentManager() {
        // Double-checked locking. The volatile field publishes the instance safely, and the inner
        // check ensures only one manager is built.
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
        // The holder exists only when the application implements dg.b_2. Otherwise it stays null.
        if (getApplication() instanceof dg.b_2) {
            ag.g_2 holder = getComponentManager().b();
            savedStateHolder = holder;
            if (holder.a()) {
                savedStateHolder.a = i();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ag.g_2 holder = savedStateHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
