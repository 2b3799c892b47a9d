package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import r0.c0_2;

/**
 * Binds one sheet to one state value, fixed at construction.
 */
public final class StateClickListener implements c0_2 {
    public final BottomSheetBehavior sheet;
    public final int state;

    public StateClickListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        sheet = bottomSheetBehavior;
        state = i;
    }

    @Override
    public final boolean a(View view) {
        sheet.C(state);
        // Always returns true, so every call is reported as handled.
        return true;
    }
}
