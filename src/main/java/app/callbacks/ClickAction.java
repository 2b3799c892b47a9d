/*
 * Click listener that sends a tap to one of two targets by an integer kind. Kind 0 tells the
 * music-video editor's view model to apply its pending changes. Any other kind opens the text-edit
 * dialog of the text editing fragment. The clicked view is ignored, and a target of the wrong type
 * throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.EditMusicVideoActivity;

import app.editor.EditTextFragment;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                EditMusicVideoActivity activity = (EditMusicVideoActivity) target;
                int initialTab = EditMusicVideoActivity.INITIAL_TAB;
                activity.getViewModel().applyChanges();
                return;
            }
            default: {
                EditTextFragment fragment = (EditTextFragment) target;
                int defaultPosition = EditTextFragment.DEFAULT_POSITION;
                fragment.showEditTextDialog();
                return;
            }
        }
    }
}
