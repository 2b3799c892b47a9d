/*
 * Click listener that forwards a click to its callback only when at least one second has passed
 * since the last forwarded click.
 */
package app.media;

import android.os.SystemClock;
import android.view.View;

import app.callbacks.ClickDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<View, Unit> callback;

    public final int debounceIntervalMs = 1000;
    /**
     * This is per instance. Starting at 0 lets the first click through, since elapsedRealtime
     * counts from boot.
     */
    public long lastClickTime = 0L;

    public DebouncedClickListener(ClickDelegate clickDelegate) {
        this.callback = clickDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Uses the boot-relative clock so that wall-clock changes cannot block or release clicks.
        // Ignored clicks do not reset the timer.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.debounceIntervalMs) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.callback.invoke(view);
    }
}
