/*
 * Base edit-video activity for the speed screen, connected to Hilt. The constructor registers a
 * SpeedVideoInjectListener, which injects this instance as a SpeedVideoActivity the first time a
 * context exists. A lazily created, per-instance component manager supplies the generated
 * component and the SavedStateHandleHolder. The default ViewModel factory is wrapped by Hilt.
 * onCreate sets up the holder and onDestroy clears it.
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

public abstract class HiltInjectedSpeedScreen<B extends ViewBinding> extends BaseEditVideoActivity<B> implements GeneratedComponentManager {

    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile plus componentLock gives double-checked locking, so threads racing on the first
     * call still share a single manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * SpeedVideoInjectListener reads this and sets it before injecting, so injection runs at most
     * once per instance.
     */
    public boolean injected = false;

    public HiltInjectedSpeedScreen() {
        // The listener casts this instance to SpeedVideoActivity, so a subclass of any other type
        // would fail that cast at injection.
        addOnContextAvailableListener(new SpeedVideoInjectListener(this));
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application implements GeneratedComponentManager. Otherwise
        // savedStateHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            if (holder.isInvalid()) {
                // A holder reported invalid receives the activity's default creation extras here.
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the extras set in onCreate, so it no longer holds a value from this screen.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
