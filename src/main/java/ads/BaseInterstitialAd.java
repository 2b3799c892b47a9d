/*
 * Shared logic for interstitial ads; subclasses supply only the ad unit string resource through
 * getLabelRes. load requests an ad through the Google Mobile Ads InterstitialAd API only when the
 * ad is not disabled, the user is not premium, no request is pending and no ad is cached.
 * InterstitialLoadCallback writes the result back into ad and loading. show attaches a full-screen
 * callback that clears ad and reloads after dismissal or failure, then runs onFinished, so callers
 * continue whether or not an ad appeared.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseInterstitialAd {
    public InterstitialAd ad;
    public final boolean disabled;
    public boolean loading;
    public boolean showing;
    public boolean premium;

    // String resource holding the ad unit id
    public abstract int getLabelRes();

    public BaseInterstitialAd() {
        // disabled is final and set true here for every instance, so each load call takes its
        // first branch and clears ad.
        this.disabled = true;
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
        } else if (!this.loading && this.ad == null) {
            if (this.premium) {
                this.ad = null;
            } else {
                this.loading = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                InterstitialAd.load(context, context.getString(getLabelRes()), request, new InterstitialLoadCallback(this));
            }
        }
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
        // Turning premium on drops the cached ad at once; turning it off leaves ad null until the
        // next load.
        if (premium) {
            this.ad = null;
        }
    }

    public final void show(final Activity activity, final Function0<Unit> onFinished) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialAd currentAd = this.ad;
        // An ad is shown only when one is cached and the user is not premium; otherwise the else
        // branch still runs onFinished so the caller's flow goes on.
        if (currentAd != null && !this.premium) {
            currentAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("AdDebug", "Ad was dismissed.");
                    BaseInterstitialAd.this.showing = false;
                    BaseInterstitialAd.this.ad = null;
                    // The reload starts before onFinished, so the next ad can be fetching while
                    // the caller continues.
                    BaseInterstitialAd.this.load(activity);
                    Function0<Unit> callback = onFinished;
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("AdDebug", "Ad failed to show.");
                    BaseInterstitialAd.this.showing = false;
                    BaseInterstitialAd.this.ad = null;
                    BaseInterstitialAd.this.load(activity);
                    Function0<Unit> callback = onFinished;
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AdDebug", "Ad showed fullscreen content.");
                    // showing stays true from the show until the ad is dismissed or fails.
                    BaseInterstitialAd.this.showing = true;
                }
            });
            InterstitialAd adToShow = this.ad;
            if (adToShow != null) {
                adToShow.show(activity);
            }
        } else {
            // With nothing to show, a load is attempted for next time and onFinished runs right
            // away on the calling thread.
            this.showing = false;
            load(activity);
            if (onFinished != null) {
                onFinished.invoke();
            }
        }
    }
}
