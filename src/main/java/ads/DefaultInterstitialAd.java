package ads;

import com.dorvetor.videomaker.R;

public final class DefaultInterstitialAd extends BaseInterstitialAd {

    /**
     * Lazy holder: the single instance is created on first access to INSTANCE.
     */
    public static final class SingletonHolder {
        public static final DefaultInterstitialAd INSTANCE = new DefaultInterstitialAd();
    }

    @Override
    public final int getLabelRes() {
        return R.string.ads_inter;
    }
}
