/*
 * One click listener class serves two screens, chosen by caseIndex. With 0 ExtractAudioActivity
 * shows its exit confirmation. Any other value makes AdjustFragment mark the clicked view as the
 * selected button and make saturation the current adjustment, reading its value from
 * filterInputParams.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;

import editor.adjust.AdjustFragment;

public final class ExtractAudioClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public ExtractAudioClickListener(int caseIndex, Object target) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                ExtractAudioActivity activity = (ExtractAudioActivity) target;
                int i = ExtractAudioActivity.DEFAULT_INDEX;
                activity.showExitConfirm();
                break;
            }
            default: {
                AdjustFragment fragment = (AdjustFragment) target;
                int i = AdjustFragment.INITIAL_PROGRESS;
                // The button is selected before the adjustment changes, so the highlighted button
                // matches the value now being edited.
                fragment.selectButton(view);
                fragment.setCurrentAdjust(fragment.filterInputParams.getSaturation());
            }
        }
    }
}
