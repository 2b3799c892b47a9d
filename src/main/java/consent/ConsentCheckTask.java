/*
 * Decides, once the User Messaging Platform has refreshed consent information, whether ads can
 * start at once or the consent form must be shown. ConsentManager.requestConsent builds this
 * listener with a 1500 ms delay and the two callbacks. When privacy options are required, it reads
 * the IAB TCF strings from the app's default SharedPreferences through ConsentManager.preferences
 * and tests single characters with ConsentPrefs.hasConsentBit. If the stored choices cover the
 * needed purposes and the vendor, onCanShowAds runs at once. Otherwise a GdprRequestTask is posted
 * to the main looper, which later loads the form and passes the result to ConsentLoadListener.
 */
package consent;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.dorvetor.videomaker.activity.SplashActivity;

import java.util.List;

import app.callbacks.ActivityActionSupplier;
import app.callbacks.SplashNavigateAction;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCheckTask implements OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;
    /**
     * Delay, on the main looper, before the consent form task runs; requestConsent passes 1500.
     */
    public final long timeoutMillis;
    public final Function0 onCanShowAds;
    public final Activity activity;
    public final Function0 onDisableAds;

    public ConsentCheckTask(ConsentManager consentManager, long timeoutMillis, ActivityActionSupplier activityActionSupplier, SplashActivity splashActivity, SplashNavigateAction splashNavigateAction) {
        this.manager = consentManager;
        this.timeoutMillis = timeoutMillis;
        this.onCanShowAds = activityActionSupplier;
        this.activity = splashActivity;
        this.onDisableAds = splashNavigateAction;
    }

    @Override // OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Function0 canShowAds = this.onCanShowAds;
        Intrinsics.checkNotNullParameter(canShowAds, "$onCanShowAds");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function0 disableAds = this.onDisableAds;
        Intrinsics.checkNotNullParameter(disableAds, "$onDisableAds");
        // Only a REQUIRED privacy-options status leads to the TCF check; any other status goes
        // straight to onCanShowAds in the else branch.
        if (consentManager.consentInfo.getPrivacyOptionsRequirementStatus() == PrivacyOptionsRequirementStatus.REQUIRED) {
            boolean canShow = false;
            SharedPreferences sharedPreferences = consentManager.preferences.prefs;
            String purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "");
            // A null from getString becomes an empty string, so hasConsentBit never receives null;
            // an empty string makes every bit test false, which ends in the delayed form.
            if (purposeConsents == null) {
                purposeConsents = "";
            }
            String vendorConsentsValue = sharedPreferences.getString("IABTCF_VendorConsents", "");
            String vendorConsents = vendorConsentsValue == null ? "" : vendorConsentsValue;
            String vendorLegitimateValue = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
            String vendorLegitimateInterests = vendorLegitimateValue == null ? "" : vendorLegitimateValue;
            String purposeLegitimateValue = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
            String purposeLegitimateInterests = purposeLegitimateValue == null ? "" : purposeLegitimateValue;
            // The vendor flags are computed once and reused by both loops; position 755 is
            // 1-based, so a string shorter than 755 characters gives false.
            boolean hasVendorConsent = ConsentPrefs.hasConsentBit(755, vendorConsents);
            boolean hasVendorLegitimateInterest = ConsentPrefs.hasConsentBit(755, vendorLegitimateInterests);
            // Every purpose in this list needs explicit consent
            List<Integer> consentPurposes = CollectionsKt.listOf(1);
            boolean hasConsentPurposes = true;
            for (Integer purpose : consentPurposes) {
                if (!ConsentPrefs.hasConsentBit(purpose.intValue(), purposeConsents)) {
                    hasConsentPurposes = false;
                    break;
                }
            }
            // Purpose 1 consent and vendor consent must both hold before the second list is
            // checked; if either fails, canShow stays false.
            if (hasConsentPurposes && hasVendorConsent) {
                canShow = true;
                // Each of these purposes needs consent or legitimate interest
                List<Integer> list = CollectionsKt.listOf(2, 7, 9, 10);
                for (Integer purpose : list) {
                    int purposeId = purpose.intValue();
                    // A purpose passes with a legitimate-interest bit plus vendor legitimate
                    // interest, or with a consent bit plus vendor consent. Example:
                    // purposeConsents "1100000000" and an empty legitimate-interest string pass
                    // purpose 2 but fail 7, so canShow becomes false and the loop stops.
                    if (!((ConsentPrefs.hasConsentBit(purposeId, purposeLegitimateInterests) && hasVendorLegitimateInterest) || (ConsentPrefs.hasConsentBit(purposeId, purposeConsents) && hasVendorConsent))) {
                        canShow = false;
                        break;
                    }
                }
            }
            if (canShow) {
                canShowAds.invoke();
            } else {
                // The form is deferred by timeoutMillis rather than requested here, and
                // GdprRequestTask carries the same callbacks so the final outcome is chosen after
                // the form closes.
                new Handler(Looper.getMainLooper()).postDelayed(new GdprRequestTask(consentManager, activity, canShowAds, disableAds), this.timeoutMillis);
            }
        } else {
            canShowAds.invoke();
        }
    }
}
