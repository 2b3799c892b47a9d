/*
 * Click callback on the premium screen. It starts the billing purchase flow for the yearly product
 * id through the billing manager held by the fragment's view model.
 */
package app.ui.listeners;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.PremiumFragment;

public final class PremiumFragmentClickHandler implements kotlin.jvm.functions.Function1 {
    public final PremiumFragment fragment;

    public PremiumFragmentClickHandler(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = PremiumFragment.defaultIndex;
        PremiumFragment premiumFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        androidx.fragment.app.FragmentActivity activity = premiumFragment.getActivity();
        // The purchase flow needs a host activity, so the click is dropped while the fragment is
        // detached.
        if (activity != null) {
            premiumFragment.getViewModel().billingManager.launchPurchaseFlow(activity, "pro_by_year");
        }
        return kotlin.Unit.INSTANCE;
    }
}
