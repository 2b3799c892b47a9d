/*
 * Runs on the main looper after ConsentCheckTask's delay, when the stored TCF choices did not
 * cover the needed purposes. It records a CHECK_GDPR flag in the shared preferences, then asks the
 * User Messaging Platform to load and show the consent form if required. It passes a
 * ConsentLoadListener holding the same callbacks, so the dismissal result chooses between showing
 * and disabling ads.
 */
package consent;

import com.google.android.ump.UserMessagingPlatform;

import android.app.Activity;




import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GdprRequestTask implements Runnable {
    public final Activity activity;
    public final ConsentManager manager;
    public final Function0 onCanShowAds;
    public final Function0 onDisableAds;

    public GdprRequestTask(ConsentManager consentManager, Activity activity, Function0 canShowAds, Function0 disableAds) {
        this.manager = consentManager;
        this.activity = activity;
        this.onCanShowAds = canShowAds;
        this.onDisableAds = disableAds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function0 canShowAds = this.onCanShowAds;
        Intrinsics.checkNotNullParameter(canShowAds, "$onCanShowAds");
        Function0 disableAds = this.onDisableAds;
        Intrinsics.checkNotNullParameter(disableAds, "$onDisableAds");
        // apply writes asynchronously, so the flag is set in memory before the form loads but may
        // not yet be on disk.
        consentManager.preferences.prefs.edit().putBoolean("CHECK_GDPR", true).apply();
        ConsentLoadListener consentLoadListener = new ConsentLoadListener(consentManager, canShowAds, disableAds);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentLoadListener);
    }
}
