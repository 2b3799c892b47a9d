/*
 * Click listener that dispatches on kind. Kind 0 toggles playback through the extract audio
 * activity's view model. Any other kind marks the clicked view as the selected button in an adjust
 * fragment and makes hue the current adjustment.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import editor.adjust.AdjustFragment;

public final class ExtractAudioMiscClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; the object held in activity must have the type that branch casts to, or
     * onClick throws ClassCastException.
     */
    public final int kind;
    public final Object activity;

    public ExtractAudioMiscClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ExtractAudioActivity.DEFAULT_INDEX;
                ExtractAudioActivity this$0 = (ExtractAudioActivity) this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewModel().onPlayPauseClick();
                return;
            default:
                int i2 = AdjustFragment.INITIAL_PROGRESS;
                AdjustFragment this$02 = (AdjustFragment) this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNull(view);
                // The view is passed on as the button to select; a null view throws at the check
                // above, before any state changes.
                this$02.selectButton(view);
                this$02.setCurrentAdjust(this$02.filterInputParams.getHue());
                return;
        }
    }
}
