package app.ui.listeners;

import android.view.View;
import android.widget.Space;

import com.dorvetor.videomaker.fragment.home.PremiumFragment;

import app.extensions.ViewExKt;
import app.ui.binding.FragmentPremiumBinding;
import h0.e_2;
import app.coroutine2.v1_2;

/**
 * Sets the premium screen's top spacer margin from the window insets each time insets are applied.
 */
public final class PremiumInsetsListener implements q0.b0_2 {
    public final PremiumFragment fragment;

    public PremiumInsetsListener(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    @Override
    public final v1_2 c(View view, v1_2 windowInsets) {
        int i = PremiumFragment.defaultIndex;
        PremiumFragment premiumFragment = this.fragment;
        yg.j_2.f(premiumFragment, "this$0");
        yg.j_2.f(view, "<unused var>");
        e_2 insets = windowInsets.a.f(7);
        yg.j_2.e(insets, "getInsets(...)");
        p2.a_2 viewBinding = premiumFragment.binding;
        // The binding is expected to exist whenever insets arrive.
        yg.j_2.c(viewBinding);
        Space space = ((FragmentPremiumBinding) viewBinding).spaceTop;
        yg.j_2.e(space, "spaceTop");
        // Push the content below the top inset
        ViewExKt.setSpaceTopMargin(space, insets.b);
        // The insets are returned as received, because this listener only reads them.
        return windowInsets;
    }
}
