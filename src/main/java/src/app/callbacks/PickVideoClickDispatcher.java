/*
 * Click listener serving two targets, chosen by the mode given at construction. Mode 0 acts on the
 * video picker; any other mode selects option 2 on a MediaOptionsSheet. The target's type must
 * match the mode for the cast to succeed.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.PickVideoActivity;

import app.editor.MediaOptionsSheet;

public final class PickVideoClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PickVideoClickDispatcher(int modeValue, Object target) {
        mode = modeValue;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                c.j_2 pickVideoActivity = (PickVideoActivity) target;
                int i = PickVideoActivity.PICK_DEFAULT_INDEX;
                yg.j_2.f(pickVideoActivity, "this$0");
                pickVideoActivity.a().c();
                break;
            }
            default: {
                MediaOptionsSheet optionsSheet = (MediaOptionsSheet) target;
                int i2 = MediaOptionsSheet.DEFAULT_MODE;
                yg.j_2.f(optionsSheet, "this$0");
                // The static selectOption receives the sheet itself together with option 2.
                MediaOptionsSheet.selectOption(optionsSheet, 2);
            }
        }
    }
}
