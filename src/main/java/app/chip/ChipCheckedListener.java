/*
 * Relays a compound button's checked-state change to the listener kept in the chip's P field.
 * Callers registered on the chip therefore hear about changes made through the button.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * P is read again on every change, not copied at construction, so a listener set on the chip
     * later is still reached.
     */
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Forwards the change to the listener registered on the chip, if any.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = this.chip.P;
        if (onCheckedChangeListener2 != null) {
            onCheckedChangeListener2.onCheckedChanged(compoundButton, z);
        }
    }
}
