/*
 * Receives the result of one interstitial load and writes it into the owning BaseInterstitialAd's
 * ad and loading fields, which the owner's load and show methods read.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BaseInterstitialAd owner;

    public InterstitialLoadCallback(BaseInterstitialAd baseInterstitialAd) {
        this.owner = baseInterstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BaseInterstitialAd baseInterstitialAd = this.owner;
        StringBuilder message = new StringBuilder("domain: ");
        message.append(loadAdError.getDomain());
        message.append(", code: ");
        message.append(loadAdError.getCode());
        message.append(", message: ");
        message.append(loadAdError.getMessage());
        // The logged line has the form onAdFailedToLoad: domain: <domain>, code: <code>, message:
        // <message>.
        Log.d("AdDebug", "onAdFailedToLoad: " + message.toString());
        baseInterstitialAd.ad = null;
        // Clearing loading lets a later load call retry.
        baseInterstitialAd.loading = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd loadedAd = interstitialAd;
        // premium is checked again on arrival, so an ad that finishes loading after premium was
        // turned on is dropped.
        this.owner.ad = this.owner.premium ? null : loadedAd;
        this.owner.loading = false;
    }
}
