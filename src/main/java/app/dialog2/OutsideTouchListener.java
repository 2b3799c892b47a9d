/*
 * Rebuilds the dialog content's bounds on every touch, shifted by the left and top of the indent
 * Rect passed in, and decides whether the touch falls inside them. A touch inside returns false,
 * so the view handles it as usual. A touch outside is copied, has its action rewritten, and is
 * then given to dialog.onTouchEvent, whose result becomes this listener's result.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches that land outside the dialog content to the dialog as outside touches.
 */
public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect indentRect) {
        this.dialog = dialog;
        this.left = indentRect.left;
        this.top = indentRect.top;
        // The window touch slop is read once here and used later to place the synthetic down event
        // just outside the window on older API levels.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // Worked example: with left 16, top 24 and a content view at (0,0) sized 300x200, the
        // frame spans x 16..316 and y 24..224. A touch at x=10 is then outside.
        int contentLeft = left + contentView.getLeft();
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = top + contentView.getTop();
        int contentBottom = contentTop + contentView.getHeight();
        RectF frame = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        if (!frame.contains(event.getX(), event.getY())) {
            // The copy is what gets modified and forwarded, so the caller's event keeps its
            // original action and location.
            MotionEvent obtain = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                obtain.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Before API 28 the touch is reported as a down event placed outside the window.
            if (Build.VERSION.SDK_INT < 28) {
                obtain.setAction(MotionEvent.ACTION_DOWN);
                // With a slop of 16 the point becomes (-17,-17), one pixel beyond the slop. On
                // these API levels this line and the one above it replace any ACTION_OUTSIDE set
                // earlier.
                obtain.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            view.performClick();
            return dialog.onTouchEvent(obtain);
        } else {
            // Returning false for touches inside the content lets normal dispatch carry on to the
            // dialog's own views.
            return false;
        }
    }
}
