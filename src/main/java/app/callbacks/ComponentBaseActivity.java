/*
 * Gives the activity a lazily built Hilt activity component manager that later calls share, and
 * hooks injection to the first available context through a listener registered in the constructor.
 * onCreate fetches the manager's saved-state holder only when the application itself is a
 * component manager, and onDestroy clears that holder, so the two steps must stay paired.
 */
package app.callbacks;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.videoedit.BaseActivity;

/**
 * Base activity that lazily creates its component manager, injects itself once a
 * context is available, and supplies the component's view model factory.
 */
public abstract class ComponentBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in componentManager never hands another thread a
     * half-built manager.
     */
    public volatile ActivityComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set by ComponentInjectListener so injection runs once even if the context-available callback
     * fires again.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentManager;

    public ComponentBaseActivity() {
        super();
        // Registering in the constructor, before onCreate, lets injection run as soon as a context
        // is attached.
        addOnContextAvailableListener(new ComponentInjectListener(this));
    }

    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponent;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory from super, so view models without
        // injection still resolve through it.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentManager stays null unless the application implements GeneratedComponentManager, which is why
        // onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, taken from the
            // activity's default view model creation extras.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentManager = this.componentManager;
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
