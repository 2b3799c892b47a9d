/*
 * Abstract base activity that adds Hilt dependency injection to activities built on BaseActivity.
 * A context-available listener registered in the constructor injects members once. The component
 * manager is created lazily under double-checked locking, and view models are created through
 * Hilt's activity factory. The saved-state holder fetched in onCreate is cleared in onDestroy.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import app.videoedit.BaseActivity;

public abstract class InjectableBaseActivity3<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {
    public SavedStateHandleHolder componentManager;
    /**
     * volatile so that the double-checked creation in getGeneratedComponent hands a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set once injection has run, so a later context-available event does not inject a second
     * time.
     */
    public boolean injected = false;

    public InjectableBaseActivity3() {
        // Registered in the constructor so that injection runs as soon as the context becomes
        // available during creation.
        addOnContextAvailableListener(new MusicContextCallback(this));
    }

    private void inject() {
        // The component manager is only set up when the application implements GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder componentManager = this.componentManager = getGeneratedComponent().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its extras.
            if (componentManager.isInvalid()) componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getGeneratedComponent() {
        // The first null check skips the lock once the manager exists; the second, inside the
        // lock, stops two threads from each building one.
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
        return getGeneratedComponent().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle state) {
        // super.onCreate must run first: it makes the context available, which runs the injection
        // listener before inject reads the component.
        super.onCreate(state);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // componentManager stays null when the application is not a GeneratedComponentManager,
        // hence the null check.
        if (componentManager != null) componentManager.clear();
    }
}
