/*
 * Handles clicks on the sharpness button: it makes the clicked view the only selected adjustment
 * button, then makes filterInputParams' sharpness option current, which loads that option's
 * progress into the seek bar and updates the reset button.
 */
package editor.adjust;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOptionClickListener implements View.OnClickListener {

    public final AdjustFragment fragment;

    public FilterOptionClickListener(AdjustFragment adjustFragment) {
        this.fragment = adjustFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdjustFragment adjustFragment = this.fragment;
        Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
        Intrinsics.checkNotNull(view);
        adjustFragment.selectButton(view);
        adjustFragment.setCurrentAdjust(adjustFragment.filterInputParams.getSharpness());
    }
}
