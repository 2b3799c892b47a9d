/*
 * Pre-draw listener that compares q's rotation before each draw with the value last stored in j,
 * and calls m() when they differ.
 */
package nornetor;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

// Updates the FAB when the rotation of its view changes
public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {

        float currentRotation = fab.q.getRotation();
        // Comparing first means m() is skipped on frames where the rotation has not changed.
        if (fab.j != currentRotation) {
            fab.j = currentRotation;
            fab.m();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
