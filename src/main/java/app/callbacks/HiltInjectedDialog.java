/*
 * Base activity wiring a view-binding screen to Hilt for the image-edit flow. The constructor
 * registers an EditImageInjectListener, which casts this instance to EditImageActivity on the
 * first context callback. A lazily built, per-instance component manager supplies the generated
 * component and backs the Hilt ViewModel factory. onCreate fetches a SavedStateHandleHolder and
 * onDestroy clears it.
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

public abstract class HiltInjectedDialog<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {

    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile plus componentLock gives double-checked locking, so concurrent first calls share
     * one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by EditImageInjectListener so that injection happens only on the first context
     * callback.
     */
    public boolean injected = false;

    public HiltInjectedDialog() {
        addOnContextAvailableListener(new EditImageInjectListener(this));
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
        // Hilt view models receive their dependencies; all others are built by the wrapped default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder exists only when the application implements GeneratedComponentManager. Otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            // An invalid holder gets the activity's default creation extras before any view model
            // reads them.
            if (holder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
