/*
 * Function1 callback with two uses chosen by kind. Kind 0 receives a consent RequestOutcome in
 * SplashActivity and, without inspecting it, initializes mobile ads and then proceeds through
 * navigateWhenReady. Any other kind handles a View click in PremiumFragment by starting a purchase
 * of the product id "pro" through the view model's billing helper.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.SplashActivity;
import com.dorvetor.videomaker.fragment.home.PremiumFragment;

import kotlin.Unit;
import consent.RequestOutcome;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 continues the SplashActivity start-up; any other kind starts the purchase from PremiumFragment.
 */
public final class ScopedClickHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ScopedClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) target;
                RequestOutcome outcome = (RequestOutcome) p1;
                int defaultDisplayedImage = SplashActivity.DEFAULT_DISPLAYED_IMAGE;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(outcome, "it");
                // Ad initialization is started before navigation is requested, whatever the
                // outcome says.
                SplashActivity.initializeMobileAds(splashActivity);
                SplashActivity.navigateWhenReady(splashActivity);
                return Unit.INSTANCE;
            }
            default: {
                PremiumFragment fragment = (PremiumFragment) target;
                View view = (View) p1;
                int defaultIndex = PremiumFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and because the purchase
                // needs an activity, the click is then ignored.
                if (activity != null) {
                    fragment.getViewModel().billing.purchase(activity, "pro");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
