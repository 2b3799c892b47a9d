/*
 * Wraps the User Messaging Platform's ConsentInformation and the app's default SharedPreferences
 * for the splash screen's consent flow. requestConsent starts a consent info update and passes a
 * ConsentCheckTask for success and a ConsentResultHandler for failure. Both listeners hold the
 * same two callbacks and later read consentInfo and preferences back through this object.
 * hasConsent is the status test shared by the failure handler and the form dismissal listener.
 */
package consent;

import com.google.android.ump.ConsentRequestParameters;

import com.dorvetor.videomaker.activity.SplashActivity;

import app.callbacks.ActivityActionSupplier;
import app.callbacks.SplashNavigateAction;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static final Companion lock = new Companion();
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInfo;
    public final ConsentPrefs preferences;

    public static final class Companion {
    }

    public ConsentManager(SplashActivity splashActivity) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(splashActivity);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInfo = consentInformation;
        this.preferences = new ConsentPrefs(splashActivity);
    }

    public static void requestConsent(ConsentManager consentManager, SplashActivity splashActivity, ActivityActionSupplier activityActionSupplier, SplashNavigateAction splashNavigateAction) {
        // Users are not tagged as under the age of consent for this request.
        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        ConsentInformation consentInformation = consentManager.consentInfo;
        // The 1500 ms value becomes the delay before the form is requested when the stored choices
        // fall short.
        ConsentCheckTask consentCheckTask = new ConsentCheckTask(consentManager, 1500L, activityActionSupplier, splashActivity, splashNavigateAction);
        ConsentResultHandler consentResultHandler = new ConsentResultHandler(consentManager, activityActionSupplier, splashNavigateAction);
        consentInformation.requestConsentInfoUpdate(splashActivity, requestParameters, consentCheckTask, consentResultHandler);
    }

    public final boolean hasConsent() {
        ConsentInformation consentInformation = this.consentInfo;
        int status = consentInformation.getConsentStatus();
        // Only status codes 1 and 3 count as consent; any other value from getConsentStatus leads
        // callers to onDisableAds.
        return status == 1 || status == 3;
    }
}
