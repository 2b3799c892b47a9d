/*
 * Hilt injection setup for PremiumFragment. It creates a FragmentComponentManager lazily and wraps
 * the fragment's context and inflater so that code using them can reach the component. The
 * fragment is injected once through PremiumFragmentConsumer, on whichever onAttach overload runs
 * first. Both onAttach overloads and getContext call initContext, which builds the wrapper once.
 * The injected flag stops repeat injection on re-attach, and the precondition rejects attaching
 * the same fragment to another activity.
 */
package app.ui.listeners;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;
import com.dorvetor.videomaker.fragment.home.PremiumFragment;

import app.videoedit.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.jvm.functions.Function3;

public abstract class BasePremiumFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    /**
     * Set once in initContext; decides whether getContext still returns the wrapper after the host
     * context is gone.
     */
    public boolean contextAvailable;
    /**
     * volatile so that the double-checked creation in generatedComponent safely hands the manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    /**
     * Monitor for the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Built on the first initContext call and kept afterwards; null until then.
     */
    public FragmentContextWrapper contextWrapper;

    public BasePremiumFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A retained fragment must not be attached to a different activity
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Only the first attach injects; re-attaching keeps the existing injected fields.
        if (!this.injected) {
            this.injected = true;
            ((PremiumFragmentConsumer) generatedComponent()).apply((PremiumFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((PremiumFragmentConsumer) generatedComponent()).apply((PremiumFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt context wrapper, so views inflated here can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Re-checked under the lock so that concurrent first calls create a single
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default ViewModel creation through Hilt's fragment factory, with the superclass
        // factory as its base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured with the first context; later flag changes are ignored.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the flag captured in initContext allows the wrapper
        // to be returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }
}
