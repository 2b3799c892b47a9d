/*
 * Base edit-video activity connected to Hilt. The constructor registers a CutVideoInjector as a
 * context-available listener. getComponentManager builds one ActivityComponentManager per instance
 * on first use, and that manager supplies both the generated component and the
 * SavedStateHandleHolder. The default ViewModel factory is wrapped by Hilt. The holder is obtained
 * in onCreate and cleared in onDestroy.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import app.videoedit.BaseEditVideoActivity;

public abstract class HiltInjectedScreen<B extends ViewBinding> extends BaseEditVideoActivity<B> implements GeneratedComponentManager {

    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile with componentLock gives double-checked locking: the null check outside the lock
     * keeps later calls cheap, and the one inside stops a second manager from being built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flag intended for the registered injection listener; it starts false and this class never
     * sets it.
     */
    public boolean injected = false;

    public HiltInjectedScreen() {
        addOnContextAvailableListener(new CutVideoInjector(this));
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
        // Lets Hilt-annotated view models get their dependencies, with the inherited factory as
        // the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application implements GeneratedComponentManager. Otherwise
        // savedStateHolder stays null, and onDestroy skips the reset.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            // An invalid holder has no creation extras yet, so the activity's defaults are stored
            // here.
            if (holder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the extras set in onCreate, so that value is no longer reachable through
        // the holder after this screen is destroyed.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
