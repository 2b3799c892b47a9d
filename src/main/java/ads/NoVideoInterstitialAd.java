/*
 * Interstitial that uses the ads_inter_no_video unit resource, takes all load and show behaviour
 * from BaseInterstitialAd, and has one shared instance created on first access.
 */
package ads;

import com.dorvetor.videomaker.R;

public final class NoVideoInterstitialAd extends BaseInterstitialAd {

    public static final class SingletonHolder {
        public static final NoVideoInterstitialAd INSTANCE = new NoVideoInterstitialAd();
    }

    @Override
    public final int getLabelRes() {
        return R.string.ads_inter_no_video;
    }
}
