package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.videoedit.BaseEditVideoActivity;
import com.dorvetor.videomaker.activity.EffectVideoActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the video editor (EffectVideoActivity): owns the component manager, injects once
 * when the context becomes available, and holds the editor's save action.
 */
public abstract class InjectableEffectActivity<B extends ViewBinding> extends BaseEditVideoActivity<B> implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * A second save control a screen may add next to the toolbar's; null when the layout has none.
     */
    public View requiredAction;

    public InjectableEffectActivity() {
        // Registered in the constructor, so injection runs during onCreate before the views are set up.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((EffectVideoCallback) generatedComponent()).onEffectVideoReady((EffectVideoActivity) this);
            }
        });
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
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
            holder.clear();
        }
    }

    /** Loads the picked video (BaseEditVideoActivity), then lets the screen set up its views. */
    @Override
    public void initViews() {
        super.initViews();
        setupViews();
    }

    public void setupViews() {
    }

    /** Save: pauses playback and opens the export with the edit (EffectActionHandler id 0). */
    public final void onApplyVideoEditEffect() {
        getViewModel().pausePlayer();
        new EffectActionHandler(0, this).invoke(binding.getRoot());
    }
}
