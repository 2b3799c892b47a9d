/*
 * Full-screen callback for an app-open ad. On dismissal or on a failed show it clears the shared
 * manager's ad and showing flag and notifies the OnAdDismissListener. It then asks the manager to
 * load the next ad, using the activity as context. A successful show is only logged.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.OnAdDismissListener;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final OnAdDismissListener callback;

    public AppOpenFullScreenCallback(Activity activity, OnAdDismissListener callback) {
        // Bound to the SingletonHolder instance rather than to a manager passed in by the caller.
        this.manager = AppOpenAdManager.SingletonHolder.INSTANCE;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AdDebug", "Ad dismissed fullscreen content.");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
        this.callback.onDismissed();
        // ad is nulled before this call so that load's isAdAvailable check does not count the ad
        // just shown as still cached.
        appOpenAdManager.load(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdDebug", adError.getMessage());
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
        this.callback.onDismissed();
        appOpenAdManager.load(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AdDebug", "Ad showed fullscreen content.");
    }
}
