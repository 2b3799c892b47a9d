package app.ui.listeners;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.PremiumFragment;

/**
 * On click, starts the billing purchase flow for the product id "pro_by_year".
 */
public final class PremiumFragmentClickHandler implements xg.l_2 {
    public final PremiumFragment fragment;

    public PremiumFragmentClickHandler(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    @Override
    public final Object b(Object obj) {
        int i = PremiumFragment.defaultIndex;
        PremiumFragment premiumFragment = this.fragment;
        yg.j_2.f(premiumFragment, "this$0");
        yg.j_2.f((View) obj, "it");
        androidx.fragment.app.x_2 activity = premiumFragment.j();
        // The purchase flow needs the activity. When it is null the click is ignored.
        if (activity != null) {
            premiumFragment.getViewModel().billingManager.launchPurchaseFlow(activity, "pro_by_year");
        }
        return kg.p_2.a;
    }
}
