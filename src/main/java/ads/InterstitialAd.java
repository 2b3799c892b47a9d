package ads;

import com.dorvetor.videomaker.R;

public final class InterstitialAd extends BaseInterstitialAd {

    /**
     * Lazy holder: the single instance is created on first access to INSTANCE.
     */
    public static final class SingletonHolder {
        public static final InterstitialAd INSTANCE = new InterstitialAd();
    }

    @Override
    public final int getLabelRes() {
        return R.string.ads_inter;
    }
}
