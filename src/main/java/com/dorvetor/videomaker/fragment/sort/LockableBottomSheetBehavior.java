/*
 * Extends the Material BottomSheetBehavior so that each of its six overridden callbacks is
 * controlled by one flag. When swipeEnabled is true, an override passes its arguments unchanged to
 * the superclass and returns whatever the superclass returns. When the flag is false, the boolean
 * callbacks return false and the void callbacks return without calling the superclass. The class
 * holds no other state, so that flag alone decides whether the superclass sees these calls.
 */
package com.dorvetor.videomaker.fragment.sort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import runtime.Intrinsics;

public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Every override reads this flag before delegating. It is a final field initialised to true,
     * so it cannot change after construction.
     */
    public final boolean swipeEnabled = true;

    /**
     * This constructor is used when the behavior is built from layout attributes. Java requires
     * super() to come first, so the superclass receives context and attrs before the Intrinsics.f
     * calls run.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.f(context, "context");
        Intrinsics.f(attrs, "attrs");
    }

    /**
     * This no-argument form relies on the superclass's default constructor, which is called
     * implicitly.
     */
    public LockableBottomSheetBehavior() {
    }

    @Override
    public boolean g(CoordinatorLayout parent, V child, MotionEvent event) {
        Intrinsics.f(parent, "parent");
        Intrinsics.f(event, "event");
        if (swipeEnabled) {
            return super.g(parent, child, event);
        }
        // With the flag off, the superclass never receives the event and false is reported to the
        // caller.
        return false;
    }

    @Override
    public boolean p(CoordinatorLayout coordinatorLayout,
                      V child,
                      View directTargetChild,
                      View target,
                      int axes,
                      int type) {
        Intrinsics.f(coordinatorLayout, "coordinatorLayout");
        Intrinsics.f(directTargetChild, "directTargetChild");
        Intrinsics.f(target, "target");
        if (swipeEnabled) {
            return super.p(coordinatorLayout, child, directTargetChild, target, axes, type);
        }
        return false;
    }

    @Override
    public void k(CoordinatorLayout coordinatorLayout,
                   V child,
                   View target,
                   int dx, int dy,
                   int[] consumed,
                   int type) {
        Intrinsics.f(coordinatorLayout, "coordinatorLayout");
        Intrinsics.f(target, "target");
        Intrinsics.f(consumed, "consumed");
        // The void callbacks skip the superclass when the flag is off, so consumed is left exactly
        // as the caller passed it.
        if (swipeEnabled) {
            super.k(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void q(CoordinatorLayout coordinatorLayout,
                       V child,
                       View target,
                       int type) {
        Intrinsics.f(coordinatorLayout, "coordinatorLayout");
        Intrinsics.f(target, "target");
        if (swipeEnabled) {
            super.q(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public boolean j(CoordinatorLayout coordinatorLayout,
                      V child,
                      View target,
                      float velocityX,
                      float velocityY) {
        Intrinsics.f(coordinatorLayout, "coordinatorLayout");
        Intrinsics.f(target, "target");
        if (swipeEnabled) {
            return super.j(coordinatorLayout, child, target, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public boolean r(CoordinatorLayout parent,
                      V child,
                      MotionEvent ev) {
        Intrinsics.f(parent, "parent");
        // Unlike g, this override also hands child to Intrinsics.f.
        Intrinsics.f(child, "child");
        Intrinsics.f(ev, "event");
        if (swipeEnabled) {
            return super.r(parent, child, ev);
        }
        return false;
    }
}
