/*
 * A ViewPager that ignores all touch input, so its page changes only when code changes it. The
 * constructor swaps in FixedDurationScroller, whose startScroll drops the duration the pager asks
 * for and animates every page change for 100 ms.
 */
package com.dorvetor.videomaker.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class NonSwipeViewPager extends ViewPager {

    public NonSwipeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        // Puts FixedDurationScroller into the private field "mScroller" by reflection. If the field is
        // missing or rejects the value, the error is printed and the default scroller stays.
        try {
            Class cls = ViewPager.class;
            Field declaredField = cls.getDeclaredField("mScroller");
            Intrinsics.checkNotNullExpressionValue(declaredField, "getDeclaredField(...)");
            declaredField.setAccessible(true);
            declaredField.set(this, new FixedDurationScroller(getContext(), new DecelerateInterpolator()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always false, matching the two touch handlers below.
     */
    public final boolean getEnabledTouch() {
        return false;
    }

    /**
     * Returning false in both handlers means the pager neither takes touches from its children nor
     * consumes them, so a swipe never moves it to another page.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return false;
    }

    public static final class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * The duration argument is ignored; a move to the next page and a jump over several pages
         * both finish in 100 ms.
         */
        @Override
        // android.widget.Scroller
        public final void startScroll(int startX, int startY, int deltaX, int deltaY, int duration) {
            super.startScroll(startX, startY, deltaX, deltaY, 100);
        }
    }
}
