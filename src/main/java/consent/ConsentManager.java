package consent;

import com.dorvetor.videomaker.activity.SplashActivity;

import app.callbacks.ActivityActionSupplier;
import app.callbacks.SplashNavigateAction;

import kotlin.jvm.internal.Intrinsics;

import x9.o1_2;
import x9.u1_2;
import x9.w1_2;

/**
 * Holds the consent information and the default preferences for the splash screen.
 */
public final class ConsentManager {
    public static final Companion lock = new Companion();
    public static volatile ConsentManager instance;
    public final o1_2 consentInfo;
    public final ConsentPrefs preferences;

    public static final class Companion {
    }

    public ConsentManager(SplashActivity splashActivity) {
        o1_2 consentInformation = x9.a_2.a(splashActivity).b();
        // Throws if the consent information is null, so a constructed manager always has it.
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInfo = consentInformation;
        this.preferences = new ConsentPrefs(splashActivity);
    }

    public static void requestConsent(ConsentManager consentManager, SplashActivity splashActivity, ActivityActionSupplier activityActionSupplier, SplashNavigateAction splashNavigateAction) {
        ib.e_2.a_2 builder = new ib.e_2.a_2();
        builder.a = false;
        ib.e_2 requestParameters = new ib.e_2(builder);
        o1_2 consentInformation = consentManager.consentInfo;
        // 1500 ms is the delay before GdprRequestTask runs when the stored consent falls short.
        ConsentCheckTask consentCheckTask = new ConsentCheckTask(consentManager, 1500L, activityActionSupplier, splashActivity, splashNavigateAction);
        ConsentResultHandler consentResultHandler = new ConsentResultHandler(consentManager, activityActionSupplier, splashNavigateAction);
        synchronized (consentInformation.d) {
            consentInformation.f = true;
        }
        // h keeps these parameters so that GdprRequestTask's retry can send them again.
        consentInformation.h = requestParameters;
        w1_2 requestExecutor = consentInformation.b;
        u1_2 request = new u1_2(requestExecutor, splashActivity, requestParameters, consentCheckTask, consentResultHandler);
        requestExecutor.c.execute(request);
    }

    public final boolean hasConsent() {
        o1_2 consentInformation = this.consentInfo;
        int status = 0;
        if (consentInformation.c()) {
            // Before any update call the status stays 0, which counts as no consent.
            status = consentInformation.a.b.getInt("consent_status", 0);
        }
        // Only statuses 1 and 3 grant consent. Unknown values return false.
        return status == 1 || status == 3;
    }
}
