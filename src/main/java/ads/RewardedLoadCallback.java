/*
 * Completes one rewarded load for its RewardedAdManager. A failure logs the error and stores null,
 * and a success stores the ad. Both paths clear loading, so the next load call may request again.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager owner;

    public RewardedLoadCallback(RewardedAdManager rewardedAdManager) {
        this.owner = rewardedAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("AdDebug", "" + adError);
        this.owner.loading = false;
        this.owner.ad = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAd loadedAd = rewardedAd;
        // Throws if the SDK delivers a null ad, before any field of the owner changes.
        Intrinsics.checkNotNullParameter(loadedAd, "ad");
        Log.d("AdDebug", "Ad was loaded.");
        this.owner.loading = false;
        this.owner.ad = loadedAd;
    }
}
