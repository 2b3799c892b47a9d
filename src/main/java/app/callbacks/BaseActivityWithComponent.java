/*
 * Gives an activity its own Hilt activity component and wires Hilt into its view-model creation.
 * The constructor registers an ExportCallback, which injects the activity once through
 * generatedComponent() when the context becomes available. The component manager is built lazily
 * on first use and shared by injection, the view-model factory and onCreate. onCreate keeps the
 * component's SavedStateHandleHolder only when the application is itself a
 * GeneratedComponentManager, and onDestroy clears that holder if one was kept.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.videoedit.BaseEditVideoActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivityWithComponent<B extends ViewBinding> extends BaseEditVideoActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in getComponentHolder sees a fully built instance
     * published by another thread.
     */
    public volatile ActivityComponentManager componentHolder;
    public SavedStateHandleHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ExportCallback before it injects, so a later context callback skips injection.
     */
    public boolean injected = false;

    public BaseActivityWithComponent() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available, which is when injection runs.
        addOnContextAvailableListener(new ExportCallback(this));
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager getComponentHolder() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt as the delegate, so view models for this activity
        // are created through Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentHolder().getSavedStateHandleHolder();
            this.componentManager = holder;
            // Extras are set only when the holder reports itself invalid; otherwise the holder is
            // left as it is.
            if (holder.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stays null when onCreate skipped the holder because the application is not a
        // GeneratedComponentManager, so nothing is cleared then.
        SavedStateHandleHolder holder = this.componentManager;
        if (holder != null) {
            holder.clear();
        }
    }
}
