package editmusic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import com.google.android.gms.internal.measurement.x4_2;

import componentcontext.FragmentComponents;
import componentcontext.FragmentContext;
import componentmanager.GeneratedComponentOwner;
import contextfix.FragmentContextFix;
import app.videoedit.BaseBindingFragment;
import injection.ViewModelFactories;
import viewbinding.ViewBinding;

/**
 * Builds its component holder lazily and injects the fragment exactly once, whichever of C and D
 * runs first.
 */
public abstract class BaseMusicFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentOwner {
    public boolean contextReady;
    public FragmentContext componentContext;
    public volatile FragmentComponents componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMusicFragment() {
        super(PopularMusicFragment.BindingInflater.INFLATER);
    }

    @Override
    public final void C(Activity activity) {
        this.m0 = true;
        FragmentContext context = this.componentContext;
        // The condition holds only when no component context exists yet or it belongs to the same
        // activity.
        x4_2.a(context == null || FragmentComponents.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            // Set before injecting so a later C or D call does not inject again. The cast means
            // any subclass other than PopularMusicFragment throws here.
            this.injected = true;
            ((MusicFragmentInjector) generatedComponent()).inject((PopularMusicFragment) this);
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((MusicFragmentInjector) generatedComponent()).inject((PopularMusicFragment) this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Views inflated through the clone get the FragmentContext wrapper, not the plain base
        // context.
        return inflater.cloneInContext(new FragmentContext(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so other threads see the holder only once
        // it is fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponents(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final y0_2.b_2 h() {
        return ViewModelFactories.fromFragment(this, super.h());
    }

    public final void injectIfNeeded() {
        // Built once; later calls keep the first wrapper.
        if (this.componentContext == null) {
            Context context = super.l();
            this.componentContext = new FragmentContext(context, this);
            this.contextReady = FragmentContextFix.isDisabled(super.l());
        }
    }

    @Override
    public final Context l() {
        // Returns null until a base context exists, unless contextReady was set.
        if (super.l() == null && !this.contextReady) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
