/*
 * Lays out a RecyclerView like LinearLayoutManager but replaces smooth scrolling with
 * CustomSmoothScroller. That scroller takes millisPerInch from its outer manager and divides it by
 * the screen density, so one setting governs scroll speed on any screen. Each
 * smoothScrollToPosition call builds a fresh scroller aimed at the requested position and starts
 * it.
 */
package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Every constructor sets this to 300, so with no change a scroll spends 300 ms per inch of
     * travel.
     */
    public float millisPerInch;

    public SpeedyLinearLayoutManager() {
        // Orientation 0 is horizontal.
        // Horizontal, not reversed; LinearLayoutManager does not use the context here.
        super(null, 0, false);
        this.millisPerInch = 300.0F;
    }

    public SpeedyLinearLayoutManager(Context context) {
        // Horizontal, not reversed, as the no-argument form.
        super(context, 0, false);
        this.millisPerInch = 300.0F;
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.millisPerInch = 300.0F;
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.millisPerInch = 300.0F;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller is built from the RecyclerView's context, because the no-argument
        // constructor passes no context to the manager.
        Context context = recyclerView.getContext();
        SpeedyLinearLayoutManager.CustomSmoothScroller smoothScroller = new SpeedyLinearLayoutManager.CustomSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll((LinearSmoothScroller)smoothScroller);
    }

    public final class CustomSmoothScroller extends LinearSmoothScroller {

        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return SpeedyLinearLayoutManager.this.millisPerInch / (float)displayMetrics.densityDpi;
        }

        public CustomSmoothScroller(Context context) {
            super(context);
        }
    }
}
