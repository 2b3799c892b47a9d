package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.q0_2;
import com.google.android.gms.internal.ads.dv1;

import n8.k1_2;

import x9.n1_2;
import x9.o0_2;
import x9.o1_2;
import x9.p_2;
import x9.q_2;
import x9.r_2;
import x9.s_2;
import x9.u1_2;
import x9.w1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posted with a delay by ConsentCheckTask. It records that the GDPR check ran, then shows a form
 * or hands the decision to the listener.
 */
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
        // The flag is set before any form outcome is known, so it stays true even if the listener
        // never fires.
        consentManager.preferences.prefs.edit().putBoolean("CHECK_GDPR", true).apply();
        ConsentLoadListener consentLoadListener = new ConsentLoadListener(consentManager, canShowAds, disableAds);
        s_2 formStore = x9.a_2.a(activity).c();
        // ConsentCheckTask posts this to the main looper, so the check passes there. Any other
        // caller must do the same.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        o1_2 consentInformation = x9.a_2.a(activity).b();
        if (consentInformation == null) {
            o0_2.a.post(new k1_2(2, consentLoadListener));
        } else if (consentInformation.c.c.get() != null || consentInformation.a() == ib.d_2.NOT_REQUIRED) {
            Handler handler;
            Runnable runnable;
            if (consentInformation.a() == ib.d_2.NOT_REQUIRED) {
                handler = o0_2.a;
                runnable = new q_2(consentLoadListener);
            } else {
                ib.a_2 consentForm = (ib.a_2) formStore.d.get();
                if (consentForm != null) {
                    // After the held form is shown, a task for the store runs on its executor.
                    // Returning skips the handler post below.
                    consentForm.a(activity, consentLoadListener);
                    dv1 formReload = new dv1(1, formStore);
                    formStore.b.execute(formReload);
                    return;
                }
                handler = o0_2.a;
                runnable = new r_2(consentLoadListener);
            }
            handler.post(runnable);
        } else {
            // The listener is posted first. A new info request is then sent only if an update was
            // already called and no retry is in progress.
            o0_2.a.post(new p_2(consentLoadListener));
            if (consentInformation.c()) {
                boolean retryInProgress;
                synchronized (consentInformation.e) {
                    retryInProgress = consentInformation.g;
                }
                if (!retryInProgress) {
                    consentInformation.b(true);
                    ib.e_2 requestParameters = consentInformation.h;
                    n1_2 successListener = new n1_2(consentInformation);
                    q0_2 failureListener = new q0_2(consentInformation);
                    w1_2 requestExecutor = consentInformation.b;
                    // The retry reuses the parameters that requestConsent stored in h.
                    u1_2 request = new u1_2(requestExecutor, activity, requestParameters, successListener, failureListener);
                    requestExecutor.c.execute(request);
                    return;
                }
            }
            Log.w("UserMessagingPlatform",
                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.c()
                    + ", retryRequestIsInProgress=" + consentInformation.d());
        }
    }
}
