/*
 * Implements t_2.a_2 without declaring any method of its own; it only keeps a bottom sheet
 * behavior and a hideable flag, both set once in the constructor.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.t_2;

public final class SettleCallback implements t_2.a_2 {
    public final BottomSheetBehavior sheet;
    public final boolean hideable;

    public SettleCallback(BottomSheetBehavior sheet, boolean hideable) {
        this.sheet = sheet;
        this.hideable = hideable;
    }
}
