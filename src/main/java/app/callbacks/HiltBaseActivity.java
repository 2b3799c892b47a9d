package app.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

public abstract class HiltBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements dg.b_2 {
    public ag.g_2 componentHolder;
    public volatile ag.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new HiltBaseActivityContextCallback(this));
    }

    /**
     * Double-checked lazy creation. The volatile field lets the unlocked check see a fully built
     * manager, and the lock keeps it to one instance.
     */
    public final ag.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ag.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application does not implement dg.b_2, no holder is fetched, so onDestroy finds
        // nothing to clear.
        if (!(getApplication() instanceof dg.b_2)) {
            return;
        }
        ag.g_2 holder = getComponentManager().b();
        this.componentHolder = holder;
        if (holder.a()) {
            this.componentHolder.a = i();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ag.g_2 componentHolder = this.componentHolder;
        if (componentHolder != null) {
            // Clears the value set in onCreate so the holder does not keep it after this activity
            // is destroyed.
            componentHolder.a = null;
        }
    }
}
