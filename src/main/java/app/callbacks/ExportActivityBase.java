/*
 * Gives view-binding activities a Hilt activity component that is created on first use and exposed
 * through generatedComponent. The constructor registers an ExportEffectInjector, which reads and
 * sets the injected flag declared here so that injection happens once the activity's context
 * becomes available. onCreate binds the component's SavedStateHandleHolder when the application is
 * itself a component manager, and onDestroy clears that holder.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider.Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.videoedit.BaseActivity;

public abstract class ExportActivityBase<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * volatile makes a manager published by one thread fully visible to others in the unlocked
     * first check of getComponent.
     */
    public volatile ActivityComponentManager component;
    /**
     * The monitor for creating component; it is final so every thread locks the same object.
     */
    public final Object lock;
    /**
     * Starts false; ExportEffectInjector flips it so injection runs once per activity instance.
     */
    public boolean injected;
    public SavedStateHandleHolder componentHolder;

    public ExportActivityBase() {
        super();
        this.lock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ExportEffectInjector(this));
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Each call goes through getComponent, so the first caller creates the manager.
        return this.getComponent().generatedComponent();
    }

    // Creates the component manager lazily with double-checked locking.
    @NonNull
    public final ActivityComponentManager getComponent() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }

        return this.component;
    }

    @NonNull
    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so view models from the
        // default provider can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Application application = this.getApplication();
        // componentHolder stays null unless the application implements GeneratedComponentManager; onDestroy relies on
        // that null check.
        if (application instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponent().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid; a holder that is already
            // valid keeps its existing extras.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder componentHolder = this.componentHolder;
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
