/*
 * Hilt base for a binding-based music fragment. On first attach it wraps the base context in a
 * fragment context wrapper, builds a FragmentComponentManager lazily behind double-checked
 * locking, and injects itself through MusicFragmentInjector. getContext, onGetLayoutInflater and
 * the default ViewModel factory all go through the Hilt wrappers, so inflated views and view
 * models see the injected graph. Both onAttach overloads share injectIfNeeded and the injected
 * flag.
 */
package editmusic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.videoedit.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

/**
 * Builds its component holder lazily and injects the fragment exactly once, whichever of the two
 * onAttach overloads runs first.
 */
public abstract class BaseMusicFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    /**
     * Holds the getContext-fix flag; when true, getContext returns the wrapper even while the base
     * context is null.
     */
    public boolean contextReady;
    /**
     * Created once by injectIfNeeded and then reused; non-null means the fragment has been
     * attached at least once.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked first read in generatedComponent sees a fully built manager created
     * on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The inflate function is handed to BaseBindingFragment unchanged.
     */
    public BaseMusicFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A null wrapper means this is the first attach; a later attach passes only if it is to
        // the same activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            // Set before injecting so a later onAttach call does not inject again. The cast means
            // any subclass other than PopularMusicFragment throws here.
            this.injected = true;
            ((MusicFragmentInjector) generatedComponent()).inject((PopularMusicFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same injection path as the Activity overload, but without the same-activity check.
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((MusicFragmentInjector) generatedComponent()).inject((PopularMusicFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get the fragment context wrapper, not the plain base
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-annotated view models get their dependencies from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper, and later read by getContext.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false this returns null, as a detached plain fragment
        // would; otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
