/*
 * Holds one cached app-open ad and loads it on demand through the Google Mobile Ads AppOpenAd API.
 * load checks the disabled and premium flags first. It then starts a request only when none is in
 * flight and no unexpired ad is held. The anonymous load callback stores the ad, clears loading
 * and stamps loadTime. isAdAvailable is the freshness test load relies on, and it also drops the
 * ad while premium is set. AppOpenFullScreenCallback clears ad after each show and calls load
 * again.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dorvetor.videomaker.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
    /**
     * The cached ad, or null when none is held or after a show, a failure or a premium check.
     */
    public AppOpenAd ad;
    public boolean loading;
    public boolean showing;
    public boolean disabled;
    /**
     * Wall-clock milliseconds at which the last ad arrived; isAdAvailable measures the ad's age
     * from it.
     */
    public long loadTime;
    public boolean premium;

    public static final class SingletonHolder {
        public static final AppOpenAdManager INSTANCE;

        static {
            AppOpenAdManager manager = new AppOpenAdManager();
            // The shared instance starts disabled, so load only clears ad and sends no request
            // until disabled is set false.
            manager.disabled = true;
            INSTANCE = manager;
        }
    }

    /** premium and ad in the property form the Kotlin screens use (isPremium, appOpenAd). */
    public final boolean isPremium() {
        return this.premium;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final AppOpenAd getAppOpenAd() {
        return this.ad;
    }

    public final void setAppOpenAd(AppOpenAd appOpenAd) {
        this.ad = appOpenAd;
    }

    // A loaded ad counts as available for four hours
    public final boolean isAdAvailable() {
        boolean available = false;
        if (this.premium) {
            // A premium check discards the cached ad and reports nothing available.
            this.ad = null;
        } else if (this.ad != null && new Date().getTime() - this.loadTime < 14400000L) {
            // Example: an ad loaded 3 hours ago (10800000 ms) passes, but one loaded exactly
            // 14400000 ms ago does not, because the test is strictly less than.
            available = true;
        }
        return available;
    }

    /** load under the name the app-open observer and the video player call. */
    public final void loadAd(Context context) {
        load(context);
    }

    public final void load(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.disabled) {
            this.ad = null;
        } else if (this.premium) {
            this.ad = null;
        } else if (!this.loading && !isAdAvailable()) {
            this.loading = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            AppOpenAd.load(context, context.getString(R.string.ads_open), request, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Log.d("AdDebug", error.getMessage());
                    // Clearing loading on failure lets the next load call retry; ad is left as it
                    // was.
                    AppOpenAdManager.this.loading = false;
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    AppOpenAdManager appOpenAdManager = AppOpenAdManager.this;
                    appOpenAdManager.ad = ad;
                    appOpenAdManager.loading = false;
                    // The timestamp is taken on arrival, not at request time, so the age window
                    // starts when the ad becomes usable.
                    AppOpenAdManager.this.loadTime = new Date().getTime();
                }
            });
        }
    }
}
