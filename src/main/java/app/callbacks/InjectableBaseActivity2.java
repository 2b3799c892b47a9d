/*
 * Base activity that wires Hilt injection into an edit-video activity. The constructor registers
 * ExtractAudioInjector, which casts the generated component and injects once the context is
 * available. That component comes from an ActivityComponentManager created lazily under
 * double-checked locking. onCreate takes the saved-state holder from that manager and supplies
 * creation extras when the holder is invalid, and onDestroy clears the holder.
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

public abstract class InjectableBaseActivity2<B extends ViewBinding> extends BaseEditVideoActivity<B> implements GeneratedComponentManager {

    /**
     * Volatile, so the unlocked first read in getActivityComponent sees a fully published manager.
     */
    public volatile ActivityComponentManager componentHolder;
    /**
     * Guards creation of componentHolder.
     */
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentManager;
    /**
     * Read and set by ExtractAudioInjector so that injection happens only once.
     */
    public boolean injected = false;

    public InjectableBaseActivity2() {
        addOnContextAvailableListener(new ExtractAudioInjector(this));
    }

    public final ActivityComponentManager getActivityComponent() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads from each creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt's activity factory can create injected view models
        // and hand other view models to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application is itself a component owner.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponent().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid.
            if (componentManager.isInvalid()) componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentManager = this.componentManager;
        // Null when onCreate skipped setup because the application is not a component manager.
        if (componentManager != null) componentManager.clear();
    }
}
