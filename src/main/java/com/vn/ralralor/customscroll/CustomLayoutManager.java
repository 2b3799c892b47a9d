/*
 * LinearLayoutManager whose smoothScrollToPosition uses a custom LinearSmoothScroller that scrolls
 * at a fixed time per inch.
 */
package com.vn.ralralor.customscroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public final PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the manager so the scroll direction follows its orientation and
                // layout direction.
                return CustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            // Scroll speed scaled by screen density
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The return value is milliseconds per pixel, so one inch takes about 50 ms on any
                // screen; at 420 dpi that is about 0.119 ms per pixel.
                return 50.0f / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        // The target is set before the scroller starts; the scroller then runs until that position
        // is in view.
        startSmoothScroll(linearSmoothScroller);
    }
}
