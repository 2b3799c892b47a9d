/*
 * Runnable that makes its view clickable again when run; AnimationEndListener posts it with a
 * one-second delay.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewClickableRunner implements Runnable {
    public final View view;

    public ViewClickableRunner(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final View view = this.view;
        // Fails fast when the view is null.
        Intrinsics.checkNotNullParameter(view, "$view");
        view.setClickable(true);
    }
}
