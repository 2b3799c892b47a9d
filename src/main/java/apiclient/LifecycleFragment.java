/*
 * A Fragment that passes its own lifecycle calls on to named LifecycleCallback entries. Each
 * override records a stage number in state and invokes the matching method on every registered
 * callback. The saved Bundle holds one sub-bundle per callback key. CallbackRunner reads state and
 * savedState to bring a callback added later up to the same stage.
 */
package apiclient;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements FitMode {
    /**
     * Keys name the callbacks and also serve as the keys of their sub-bundles in saved state; the
     * wrapper makes single map calls synchronized.
     */
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new t.b_2<>());
    /**
     * Stage reached: 0 before E, then 1, 2, 3, 4 and 5 as E, O, M, P and G run; CallbackRunner
     * replays stages up to this value.
     */
    public int state = 0;
    public Bundle savedState;

    static {
        new WeakHashMap<>();
    }

    @Override
    public final void N(Bundle bundle) {
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            // Each callback writes into its own empty bundle, which is then stored under its key,
            // so two callbacks never share keys inside one bundle.
            Bundle bundle2 = new Bundle();
            ((LifecycleCallback) entry.getValue()).e(bundle2);
            bundle.putBundle((String) entry.getKey(), bundle2);
        }
    }

    @Override
    public final void M() {
        this.m0 = true;
        this.state = 3;
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.d();
        }
    }

    @Override
    public final void O() {
        this.m0 = true;
        this.state = 2;
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.f();
        }
    }

    @Override
    public final void P() {
        this.m0 = true;
        this.state = 4;
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.g();
        }
    }

    @Override
    public final void G() {
        this.m0 = true;
        this.state = 5;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void f(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.f(prefix, fileDescriptor, printWriter, args);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void B(int requestCode, int resultCode, Intent data) {
        super.B(requestCode, resultCode, data);
        for (LifecycleCallback callback : this.callbacks.values()) {
            callback.b(requestCode, resultCode, data);
        }
    }

    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);
        this.state = 1;
        // Kept so that a callback registered after this point can still be handed its sub-bundle
        // by CallbackRunner.
        this.savedState = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).c(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }
}
