/*
 * Base activity that ties a view-binding screen to Hilt. The constructor registers a
 * PickVideoInjector as a context-available listener. The component manager is created lazily, once
 * per instance, and supplies the generated component. The default ViewModel factory is routed
 * through Hilt. onCreate obtains a SavedStateHandleHolder and onDestroy clears it, so the holder
 * is in use only between those two calls.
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

public abstract class HiltInjectedActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {

    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile plus componentLock gives double-checked locking: threads racing on the first call
     * all end up with the same manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectedActivity() {
        addOnContextAvailableListener(new PickVideoInjector(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so Hilt view models get their dependencies and other view
        // models fall back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is created only when the application implements GeneratedComponentManager. Otherwise
        // savedStateHolder stays null, and onDestroy leaves it alone.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            // An invalid holder is given the activity's default creation extras, so view models
            // created later can read them.
            if (holder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            // Releases what onCreate stored in the holder once the activity is destroyed.
            holder.clear();
        }
    }
}
