/*
 * Supplies view-binding activities with a Hilt ActivityComponentManager that is created on first
 * use and exposes its component through generatedComponent. The constructor registers an
 * ExportSlideshowContextCallback holding this activity as a context-available listener, and
 * injected starts false. onCreate links the component's SavedStateHandleHolder when the
 * application is a GeneratedComponentManager and fills its extras if the holder is invalid.
 * onDestroy clears the holder.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider.Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;
import app.videoedit.BaseActivity;

/**
 * Activity base whose component manager is created on first use; subclasses get injected through
 * the ExportSlideshowContextCallback registered below.
 */
public abstract class InjectableBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements
        GeneratedComponentManager {
    /**
     * volatile makes a manager published by one thread fully visible to the unlocked first check
     * in getComponent.
     */
    public volatile ActivityComponentManager component;
    /**
     * Shared monitor for creating component; it is final so all threads lock the same object.
     */
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Set only in onCreate and cleared in onDestroy.
     */
    public SavedStateHandleHolder componentHolder;

    public InjectableBaseActivity() {
        super();
        addOnContextAvailableListener(new ExportSlideshowContextCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponent, so the first caller creates the manager.
        return getComponent().generatedComponent();
    }

    // Creates the component manager lazily with double-checked locking.
    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (lock) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a manager.
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so view models from the
        // default provider can be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * componentHolder is set only when the application implements GeneratedComponentManager; otherwise it stays null
     * and onDestroy skips it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponent().getSavedStateHandleHolder();
            componentHolder = holder;
            // Creation extras come from getDefaultViewModelCreationExtras only when the holder is
            // invalid; a valid holder is left as it is.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared only after the superclass has run its own teardown.
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
