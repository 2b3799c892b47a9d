/*
 * Receives the dismissal of the consent form shown by GdprRequestTask and routes the outcome to
 * one of two callbacks. The FormError argument is ignored: after any dismissal, with or without an
 * error, ConsentManager.hasConsent decides whether onCanShowAds or onDisableAds runs.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentLoadListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager manager;
    public final Function0 onCanShowAds;
    public final Function0 onDisableAds;

    public ConsentLoadListener(ConsentManager consentManager, Function0 canShowAds, Function0 disableAds) {
        this.manager = consentManager;
        this.onCanShowAds = canShowAds;
        this.onDisableAds = disableAds;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Function0 canShowAds = this.onCanShowAds;
        Intrinsics.checkNotNullParameter(canShowAds, "$onCanShowAds");
        Function0 disableAds = this.onDisableAds;
        Intrinsics.checkNotNullParameter(disableAds, "$onDisableAds");
        // The choice rests only on the consent status held by the manager's ConsentInformation,
        // read after the form has closed.
        if (consentManager.hasConsent()) {
            canShowAds.invoke();
        } else {
            disableAds.invoke();
        }
    }
}
