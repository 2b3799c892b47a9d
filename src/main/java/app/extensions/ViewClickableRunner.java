package app.extensions;

import android.view.View;

/**
 * Makes the view clickable again.
 */
public final class ViewClickableRunner implements Runnable {
    public final View view;

    public ViewClickableRunner(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final View view = this.view;
        yg.j_2.f(view, "$view");
        view.setClickable(true);
    }
}
