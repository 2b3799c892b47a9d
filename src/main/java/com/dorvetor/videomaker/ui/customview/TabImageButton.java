/*
 * Makes a text view mark itself selected when a tap ends inside its own bounds. A press clears the
 * selection, and a release sets it only if the view is enabled, clickable and has a click listener
 * and the finger is still over the view. Every event is then passed to the normal text view
 * handling, so clicks keep working.
 */
package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public final class TabImageButton extends AppCompatTextView {

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch(motionEvent.getAction()) {
        case 0:
            this.setSelected(false);
            break;
        case 1:
            if (!this.isEnabled() || !this.isClickable() || !this.hasOnClickListeners()) {
                break;
            }

            // Raw coordinates and getLocationOnScreen are both screen coordinates, so they can be
            // compared directly; the edges count as inside. A release outside the bounds leaves
            // the view unselected, since the press cleared it.
            int touchX = (int)motionEvent.getRawX();
            int touchY = (int)motionEvent.getRawY();
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            int viewLeft = location[0];
            int viewTop = location[1];
            int viewRight = viewLeft + this.getMeasuredWidth();
            int viewBottom = viewTop + this.getMeasuredHeight();
            if (viewTop <= touchY && touchY <= viewBottom && viewLeft <= touchX && touchX <= viewRight) {
                this.setSelected(true);
            }
        }

        return super.onTouchEvent(motionEvent);
    }

    public TabImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
