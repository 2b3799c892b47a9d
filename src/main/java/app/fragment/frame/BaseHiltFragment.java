package app.fragment.frame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.y0_2;

import com.google.android.gms.internal.measurement.x4_2;

import app.videoedit.BaseBindingFragment;

import xg.q_2;

public abstract class BaseHiltFragment<VB extends p2.a_2> extends BaseBindingFragment<VB>
        implements dg.b_2 {
    public volatile ag.f_2 componentManager;

    public final Object componentLock = new Object();

    public ag.h componentContext;
    public boolean isDefaultContext;
    public boolean injected = false;

    public BaseHiltFragment() {
        super((q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (q_2) ListFrameFragment.Inflater.INFLATER);
    }

    @Override
    public final void C(Activity activity) {
        m0 = true;
        ag.h hiltContext = componentContext;
        // Fails if the fragment is attached again to a different activity, because
        // componentContext keeps wrapping the first one.
        x4_2.a(hiltContext == null || ag.f_2.b(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // C and D can both run on attach; the injected flag makes injection happen only once.
        if (!injected) {
            injected = true;
            ((FragmentInjector) c()).inject(
                    (ListFrameFragment) this);
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) c()).inject(
                    (ListFrameFragment) this);
        }
    }

    /**
     * The wrapper is built only the first time and reused afterwards.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = new ag.h(super.l(), this);
            isDefaultContext = xf.a_2.a(super.l());
        }
    }

    @Override
    public final Context l() {
        // With no base context and isDefaultContext false, this returns null like an unattached
        // fragment. Otherwise it returns the wrapper.
        if (super.l() == null && !isDefaultContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.J(savedInstanceState);
        // Cloning the inflater makes views inflated through it see the wrapping context.
        return superLayoutInflater.cloneInContext(new ag.h(superLayoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile, so the unlocked read sees a fully
        // built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ag.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final y0_2.b_2 h() {
        return zf.a_2.b(this,
                super.h());
    }
}
