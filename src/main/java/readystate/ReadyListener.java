/*
 * Sets the shared ReadyState flag when a is called, then posts k0 with the stored context to the
 * main looper.
 */
package readystate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d7.k0;

import i8.c_2;

public final class ReadyListener implements c_2 {
    public final ReadyState state;
    public final Context context;

    public ReadyListener(Context context, ReadyState state) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final void a(i8.b_2 jobStatus) {
        ReadyState state = this.state;
        Context context = this.context;
        state.ready = true;
        // A Handler bound to the main looper runs the posted task on the UI thread, whichever
        // thread calls a.
        new Handler(Looper.getMainLooper()).post(new k0(1, context));
    }
}
