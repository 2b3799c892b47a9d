package app.callbacks;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import p2.ViewBinding;
import app.videoedit.BaseActivity;

/**
 * Same pattern as InjectableBaseActivity, but its injector casts the activity to
 * ExportVideoEffectActivity, so every subclass must be one.
 */
public abstract class ExportActivityBase<B extends ViewBinding> extends BaseActivity<B> implements dg.b_2 {
    public volatile ag.a_2 component;
    public final Object lock;
    public boolean injected;
    public ag.g_2 componentHolder;

    public ExportActivityBase() {
        super();
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor, so it is in place before onCreate can run.
        this.C(new ExportEffectInjector(this));
    }

    @NonNull
    @Override
    public final Object c() {
        return this.getComponent().c();
    }

    // Creates the component manager lazily with double-checked locking.
    @NonNull
    public final ag.a_2 getComponent() {
        // volatile lets this unlocked read see a fully built instance; the locked recheck stops a
        // second creation.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ag.a_2(this);
                }
            }
        }

        return this.component;
    }

    @NonNull
    @Override
    public final androidx.lifecycle.y0_2.b_2 h() {
        return zf.a_2.a(this, super.h());
    }

    @CallSuper
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Application application = this.getApplication();
        // componentHolder stays null unless the application implements dg.b_2; onDestroy relies on
        // that null check.
        if (application instanceof dg.b_2) {
            this.componentHolder = this.getComponent().b();
            if (this.componentHolder.a()) {
                this.componentHolder.a = this.i();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final ag.g_2 componentHolder = this.componentHolder;
        // Clears the value stored in onCreate so the holder keeps nothing past destruction.
        if (componentHolder != null) {
            componentHolder.a = null;
        }
    }
}
