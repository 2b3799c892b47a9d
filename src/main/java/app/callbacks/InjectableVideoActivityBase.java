/*
 * Base activity that links a view-binding screen to Hilt's activity component; injection goes
 * through VideoPlayerInjector. A component manager created on first use serves generatedComponent
 * and supplies the saved-state handle holder that onCreate attaches. onDestroy releases that
 * holder.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import app.videoedit.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableVideoActivityBase<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {
    public SavedStateHandleHolder componentHelper;
    /**
     * Read without the lock on the fast path; volatile makes a manager written under the lock
     * visible there.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object lock = new Object();
    /**
     * Set to true by VideoPlayerInjector before it injects, which guards against a second
     * injection.
     */
    public boolean injected = false;

    public InjectableVideoActivityBase() {
        addOnContextAvailableListener(new VideoPlayerInjector(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited one, so the default provider can create
        // injected view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unless the application hosts a generated component, no holder is attached and
        // componentHelper stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.componentHelper = holder;
            if (holder.isInvalid()) {
                this.componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentHelper;
        if (holder != null) {
            holder.clear();
        }
    }
}
