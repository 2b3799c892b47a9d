/*
 * Accessibility command that moves a bottom sheet to the state fixed at construction, whatever
 * view or arguments the command receives.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class StateClickListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public StateClickListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        sheet = bottomSheetBehavior;
        state = i;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        sheet.setState(state);
        // Returning true tells the accessibility framework the command was handled.
        return true;
    }
}
