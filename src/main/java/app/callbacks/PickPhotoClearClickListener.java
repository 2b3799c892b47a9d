/*
 * One click listener class serves two screens, chosen by caseIndex. With 0 it clears every photo
 * chosen in PickPhotoActivity. Any other value sets TextAdjustFragment's alignment to MIDDLE, and
 * the sibling PickPhotoSlideClickListener sets LEFT.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel;

import app.editor.Alignment;
import app.editor.TextAdjustFragment;

public final class PickPhotoClearClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public PickPhotoClearClickListener(int caseIndex, Object target) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    /** The photo picker's form: caseIndex 0, with the activity as target. */
    public PickPhotoClearClickListener(PickPhotoActivity activity) {
        this(0, activity);
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PickPhotoActivity activity = (PickPhotoActivity) target;
                int i = PickPhotoActivity.DEFAULT_CLICK_TYPE;
                PickPhotoViewModel viewModel = activity.getViewModel();
                // The list is cleared and the count reset to 0 before updateSlides, so the slides
                // are rebuilt from an empty selection and the shown count agrees with it.
                viewModel.selectedItems.clear();
                viewModel.selectedCount.setValue(0);
                viewModel.updateSlides();
                break;
            }
            default: {
                TextAdjustFragment fragment = (TextAdjustFragment) target;
                int i = TextAdjustFragment.DEFAULT_STATE;
                fragment.setAlignment(Alignment.MIDDLE);
            }
        }
    }
}
