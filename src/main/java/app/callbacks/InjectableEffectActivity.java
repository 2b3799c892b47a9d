package app.callbacks;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.EffectVideoBinding;
import app.videoedit.BaseEditVideoActivity;
import com.dorvetor.videomaker.activity.EffectVideoActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the video editor (EffectVideoActivity): owns the component manager, injects once
 * when the context becomes available, and holds the editor's shared actions (play/pause, fit the
 * preview to the video's ratio, save).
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

    /** The binding, or null before it is created (Kotlin reads it as {@code _binding}). */
    public final B get_binding() {
        return binding;
    }

    public final void playPauseVideo() {
        getViewModel().onPlayPauseClick();
    }

    /**
     * Sizes the preview to the largest "width:height" box that fits its frame, centred; the player
     * and the stickers fill it, so the sticker positions saved match what is seen.
     */
    public final void resizePreview(String ratio) {
        EffectVideoBinding editorBinding = (EffectVideoBinding) binding;
        FrameLayout previewView = editorBinding.previewView;
        View frame = (View) previewView.getParent();
        frame.post(() -> {
            String[] sides = ratio.split(":");
            float width = Float.parseFloat(sides[0]);
            float height = Float.parseFloat(sides[1]);
            int maxWidth = frame.getWidth();
            int maxHeight = frame.getHeight();
            if (width <= 0f || height <= 0f || maxWidth == 0 || maxHeight == 0) {
                return;
            }
            ViewGroup.LayoutParams params = previewView.getLayoutParams();
            if (maxWidth / (float) maxHeight > width / height) {
                params.height = maxHeight;
                params.width = Math.round(maxHeight * width / height);
            } else {
                params.width = maxWidth;
                params.height = Math.round(maxWidth * height / width);
            }
            previewView.setLayoutParams(params);
        });
    }

    /** Save: pauses playback and opens the export with the edit (EffectActionHandler id 0). */
    public final void onApplyVideoEditEffect() {
        getViewModel().pausePlayer();
        new EffectActionHandler(0, this).invoke(binding.getRoot());
    }
}
