/*
 * Extends a view-binding fragment so that it attaches to a Hilt component and injects itself. On
 * first attach, via either onAttach overload, it builds a context wrapper bound to this fragment,
 * creates the component manager under a lock, and asks the component for an ExportFragmentInjector
 * to inject the fragment. getContext and onGetLayoutInflater hand out that wrapper, so later
 * lookups and inflated views resolve through the same component. Because inject takes an
 * ExportVideoFragment, the concrete subclass must be ExportVideoFragment.
 */
package exportvideo.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.videoedit.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseExportFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, built lazily by ensureComponentManager and then reused for
     * the life of the fragment.
     */
    public ContextWrapper componentManager;
    /**
     * Set from the context-fix flag. When true, getContext returns the wrapper even after the base
     * context is gone.
     */
    public boolean contextInjected;
    /**
     * Written once under lock; volatile so other threads see the finished object after the
     * unlocked null check.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object lock;
    /**
     * Guards injection so that it runs only once, even if both onAttach overloads fire.
     */
    public boolean injected;

    public BaseExportFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        // Every subclass passes its binding inflater.
        super(inflate);
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Needs an attached context, since the wrapper is built from super.getContext(). Later calls
     * keep the first wrapper.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws, which keeps retained fragments from reusing a stale context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ExportFragmentInjector) generatedComponent()).inject((ExportVideoFragment) this);
    }

    @Override
    public final Context getContext() {
        // A null is returned only when the base context is null and the flag is false; otherwise
        // the wrapper is returned, not the raw context.
        if (super.getContext() != null || this.contextInjected) {
            ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ExportFragmentInjector) generatedComponent()).inject((ExportVideoFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context so views inflated by this fragment see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
