/*
 * Click listener that dispatches on kind. Kind 0 toggles playback through the extract audio
 * activity's view model. Any other kind selects the clicked view as the active button in an adjust
 * fragment and makes vignette the current adjustment.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import editor.adjust.AdjustFragment;

public final class ExtractAudioClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ExtractAudioClickListener2(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Non-zero kinds return early, so the code after this block runs only for kind 0.
        if (this.kind != 0) {
            final int i = AdjustFragment.INITIAL_PROGRESS;
            AdjustFragment this$0 = (AdjustFragment) this.activity;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The clicked view becomes the selected button, so it must be non-null; a null throws
            // before any state changes.
            Intrinsics.checkNotNull(view);
            this$0.selectButton(view);
            this$0.setCurrentAdjust(this$0.filterInputParams.getVignette());
            return;
        }

        final int i = ExtractAudioActivity.DEFAULT_INDEX;
        ExtractAudioActivity this$0 = (ExtractAudioActivity) this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().onPlayPauseClick();

    }
}
