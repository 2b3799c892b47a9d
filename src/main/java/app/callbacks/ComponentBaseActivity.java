package app.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.videoedit.BaseActivity;

/**
 * Base activity that lazily creates its component manager, injects itself once a
 * context is available, and supplies the component's view model factory.
 */
public abstract class ComponentBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements dg.b_2 {
    public volatile ag.a_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ag.g_2 componentManager;

    public ComponentBaseActivity() {
        super();
        // Registered in the constructor so it is in place before the context becomes available
        // during creation.
        addOnContextAvailableListener(new ComponentInjectListener(this));
    }

    public final ag.a_2 generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // instance, and the lock keeps creation to one instance.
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
        return generatedComponent().c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zf.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentManager stays null unless the application implements dg.b_2, which is why
        // onDestroy checks it.
        if (getApplication() instanceof dg.b_2) {
            componentManager = generatedComponent().b();
            if (componentManager.a()) {
                componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ag.g_2 componentManager = this.componentManager;
        if (componentManager != null) {
            // Drops the value stored in onCreate so it is not held after destroy.
            componentManager.a = null;
        }
    }
}
