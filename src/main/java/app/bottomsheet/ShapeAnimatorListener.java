/*
 * Copies each animated float from a ValueAnimator into field j of the sheet drawable's state, then
 * marks the drawable and redraws it.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import za.f_2;

public final class ShapeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public ShapeAnimatorListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        f_2 drawable = sheet.i;
        // When the sheet has no drawable in i, the frame is ignored.
        if (drawable != null) {
            f_2.b_2 state = drawable.a;
            // Equal values are skipped, so a repeated frame sets no flag and schedules no redraw;
            // otherwise x is set to true before invalidateSelf.
            if (state.j != floatValue) {
                state.j = floatValue;
                drawable.x = true;
                drawable.invalidateSelf();
            }
        }
    }
}
