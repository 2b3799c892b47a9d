/*
 * Window-insets listener for the premium screen. It copies the top inset into the top margin of a
 * spacer view so the content sits below that system area. It then returns the same insets object
 * unconsumed, so views further down still receive them.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Space;

import com.dorvetor.videomaker.fragment.home.PremiumFragment;

import app.extensions.ViewExKt;
import app.ui.binding.FragmentPremiumBinding;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class PremiumInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final PremiumFragment fragment;

    public PremiumInsetsListener(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i = PremiumFragment.defaultIndex;
        PremiumFragment premiumFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<unused var>");
        // The type mask 7 combines several inset kinds into one Insets value, and only its top
        // edge is used below.
        Insets insets = windowInsets.getInsets(7);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        androidx.viewbinding.ViewBinding viewBinding = premiumFragment.binding;
        // This throws if the binding is null, so the listener must only fire while the fragment's
        // view binding exists.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        Space space = ((FragmentPremiumBinding) viewBinding).spaceTop;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(space, "spaceTop");
        // Push the content below the top inset
        ViewExKt.setSpaceTopMargin(space, insets.top);
        return windowInsets;
    }
}
