/*
 * Runs the callbacks in the set each time dispatch is called on the Android main thread; a call
 * from any other thread throws IllegalStateException before any callback runs.
 */
package injection;

import android.os.Looper;

import callback.MainThreadCallback;

import com.android.billingclient.api.p0_2;

import java.util.HashSet;

import lifecycle.RetainedLifecycle;

public final class MainThreadCallbacks implements RetainedLifecycle {

    public final HashSet<MainThreadCallback> callbacks = new HashSet<>();

    public final void dispatch() {
        // The main thread is looked up once and cached.
        if (p0_2.a == null) {
            p0_2.a = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() != p0_2.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }

        // HashSet iteration order is unspecified, so callbacks cannot rely on running in the order
        // they were added.
        for (MainThreadCallback mainThreadCallback : callbacks) {
            mainThreadCallback.onDispatch();
        }
    }
}
