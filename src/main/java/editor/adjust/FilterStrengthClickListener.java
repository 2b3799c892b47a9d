/*
 * Handles clicks on the exposure button: it makes the clicked view the only selected adjustment
 * button, then makes filterInputParams' exposure option current, which loads that option's
 * progress into the seek bar and updates the reset button.
 */
package editor.adjust;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FilterStrengthClickListener implements View.OnClickListener {

    public final AdjustFragment fragment;

    public FilterStrengthClickListener(AdjustFragment adjustFragment) {
        this.fragment = adjustFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdjustFragment adjustFragment = this.fragment;
        Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
        Intrinsics.checkNotNull(view);
        adjustFragment.selectButton(view);
        adjustFragment.setCurrentAdjust(adjustFragment.filterInputParams.getExposure());
    }
}
