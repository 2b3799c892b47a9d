/*
 * Keeps one rewarded ad for reuse and loads it through the Google Mobile Ads RewardedAd API. While
 * disabled, load only clears ad. Otherwise it starts a request only when none is pending and no ad
 * is cached. RewardedLoadCallback later clears loading and stores either the ad or null. Unlike
 * the interstitial classes, disabled starts false here and has a public setter.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dorvetor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdManager {
    public RewardedAd ad;
    public boolean loading;
    public boolean disabled;

    public static final class SingletonHolder {
        public static final RewardedAdManager INSTANCE = new RewardedAdManager();
    }

    /** disabled and ad in the property form the Kotlin screens use (isDisabled, rewardedAd). */
    public final boolean isDisabled() {
        return this.disabled;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final RewardedAd getRewardedAd() {
        return this.ad;
    }

    public final void setRewardedAd(RewardedAd rewardedAd) {
        this.ad = rewardedAd;
    }

    public final void load(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Setting disabled drops a cached ad only on the next load call, not when setDisabled
        // runs.
        if (this.disabled) {
            this.ad = null;
        } else if (!this.loading && this.ad == null) {
            if (this.disabled) {
                this.ad = null;
            } else {
                this.loading = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                // loading stays true until RewardedLoadCallback reports back, so repeated load
                // calls in the meantime do nothing.
                RewardedAd.load(context, context.getString(R.string.ads_rewarded), request, new RewardedLoadCallback(this));
            }
        }
    }
}
