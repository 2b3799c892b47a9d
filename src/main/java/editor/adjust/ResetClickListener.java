/*
 * Restores the current option to its default when the reset button is clicked and refreshes
 * everything that depends on it. When no option is current, the click does nothing.
 */
package editor.adjust;

import android.view.View;
import android.widget.ImageView;

import adjustment.FilterOption;

import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements View.OnClickListener {

    public final AdjustFragment fragment;

    public ResetClickListener(AdjustFragment adjustFragment) {
        this.fragment = adjustFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdjustFragment adjustFragment = this.fragment;
        Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
        FilterOption<?> filterOption = adjustFragment.currentAdjust;
        if (filterOption != null) {
            filterOption.reset();
            // setCurrentAdjust pushes the reset progress into the seek bar, and the seek bar's
            // listener rewrites the value text. The reset button, the marker and the callback are
            // then updated in the same order as after a drag.
            adjustFragment.setCurrentAdjust(filterOption);
            FilterOption<?> current = adjustFragment.currentAdjust;
            ((ImageView) adjustFragment.resetButton.getValue()).setVisibility((current != null && current.isDefault()) ? 4 : 0);
            adjustFragment.updateActiveIndicator();
            adjustFragment.onFilterAdjustUpdated.invoke();
        }
    }
}
