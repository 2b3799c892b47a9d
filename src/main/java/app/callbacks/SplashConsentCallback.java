/*
 * Sets up consent on the splash screen. It gets or creates the single ConsentManager, hands it to
 * the activity and starts the consent request with two follow-up actions. If consent is already
 * held at that point, it also initializes ads.
 */
package app.callbacks;

import consent.ConsentManager;

import com.dorvetor.videomaker.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashConsentCallback implements Function0 {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int SPLASH_DEFAULT_INDEX;
        SplashActivity this$0 = this.activity;
        SPLASH_DEFAULT_INDEX = SplashActivity.SPLASH_DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConsentManager.Companion lock = ConsentManager.lock;
        ConsentManager instance = ConsentManager.instance;
        // The lock is taken only when no instance exists. The second read inside the lock stops
        // two callers from each creating one.
        if (instance == null) {
            synchronized (lock) {
                instance = ConsentManager.instance;
                if (instance == null) {
                    instance = new ConsentManager(this$0);
                    ConsentManager.instance = instance;
                }
            }
        }
        this$0.setConsentHelper(instance);
        ConsentManager.requestConsent(instance, this$0, new ActivityActionSupplier(this$0, 1), new SplashNavigateAction(this$0));
        ConsentManager consentManager = this$0.getConsentHelper();
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentHelper");
            throw null;
        }
        // Checked right after the request starts, so ads are initialized here only when consent is
        // already held at this point.
        if (consentManager.hasConsent()) {
            SplashActivity.initializeMobileAds(this$0);
        }
        return Unit.INSTANCE;
    }
}
