package ads;

import com.dorvetor.videomaker.R;

public final class InterstitialAd extends BaseInterstitialAd {

    /**
     * Lazy holder: the single instance is created on first access to INSTANCE.
     */
    public static final InterstitialAd INSTANCE = new InterstitialAd();

    /**
     * Holder of the same instance, for the callers that read SingletonHolder.INSTANCE.
     */
    public static final class SingletonHolder {
        public static final InterstitialAd INSTANCE = InterstitialAd.INSTANCE;
    }

    @Override
    public final int getLabelRes() {
        return R.string.ads_inter;
    }
}
