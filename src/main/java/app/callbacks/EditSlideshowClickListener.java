/*
 * One click listener class serves two screens, chosen by caseIndex. With 0 it toggles slideshow
 * playback through EditSlideshowActivity's view model, and any other value selects tab 4 in
 * EditTextFragment. target must have the type its case casts to.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

import app.editor.EditTextFragment;

public final class EditSlideshowClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public EditSlideshowClickListener(int caseIndex, Object target) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                EditSlideshowActivity activity = (EditSlideshowActivity) target;
                int i = EditSlideshowActivity.TOOL_START_INDEX;
                activity.getViewModel().togglePlayback();
                break;
            }
            default: {
                EditTextFragment fragment = (EditTextFragment) target;
                int i = EditTextFragment.DEFAULT_POSITION;
                // DispatchClickListener's default case opens tab 1, so each listener instance
                // drives its own tab of the same fragment.
                EditTextFragment.onTabClicked(fragment, 4);
                break;
            }
        }
    }
}
