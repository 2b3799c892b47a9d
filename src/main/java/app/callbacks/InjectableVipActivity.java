/*
 * Gives VipActivity its Hilt wiring. A listener registered in the constructor injects it through
 * its generated component the first time a context arrives. That component comes from a lazily
 * built ActivityComponentManager. The saved-state holder is fetched in onCreate and cleared in
 * onDestroy. ViewModels get Hilt's activity factory wrapped around the default one.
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

import com.dorvetor.videomaker.activity.VipActivity;

/**
 * Hilt base of VipActivity: creates its dependency component once and injects the activity
 * through VipActivityInjector when a context becomes available.
 */
public abstract class InjectableVipActivity extends BaseActivity<ViewBinding> implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays null unless the application is a GeneratedComponentManager, which is why onDestroy
     * checks it.
     */
    public SavedStateHandleHolder componentHolder;
    public boolean injected = false;

    public InjectableVipActivity() {
        // Runs inside super.onCreate, so injection comes before the holder lookup there.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                // Set before injecting, so repeat callbacks skip it.
                injected = true;
                ((VipActivityInjector) generatedComponent()).injectVip((VipActivity) this);
            }
        });
    }

    // Lazily created with double-checked locking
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is used only when the application itself implements GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default creation extras.
            if (componentHolder.isInvalid())
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
