/*
 * Handles a failed consent info update by falling back on the consent status already held by
 * ConsentInformation. ConsentManager.requestConsent registers it beside ConsentCheckTask with the
 * same two callbacks, so one of onCanShowAds or onDisableAds still runs when the request fails.
 * The FormError is not inspected.
 */
package consent;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

import app.callbacks.ActivityActionSupplier;
import app.callbacks.SplashNavigateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentResultHandler implements OnConsentInfoUpdateFailureListener {
    public final ConsentManager manager;
    public final Function0 onCanShowAds;
    public final Function0 onDisableAds;

    public ConsentResultHandler(ConsentManager consentManager, ActivityActionSupplier activityActionSupplier, SplashNavigateAction splashNavigateAction) {
        this.manager = consentManager;
        this.onCanShowAds = activityActionSupplier;
        this.onDisableAds = splashNavigateAction;
    }

    @Override // OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Function0 canShowAds = this.onCanShowAds;
        Intrinsics.checkNotNullParameter(canShowAds, "$onCanShowAds");
        Function0 disableAds = this.onDisableAds;
        Intrinsics.checkNotNullParameter(disableAds, "$onDisableAds");
        // There is no retry and no form here: a status that counts as consent in hasConsent lets
        // ads proceed despite the failed update.
        if (consentManager.hasConsent()) {
            canShowAds.invoke();
        } else {
            disableAds.invoke();
        }
    }
}
