package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorvetor.videomaker.R;

import adconfig.NativeAdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one native ad for the home screen, the export screens and the exit dialog. loading stops
 * a second request while one is in flight.
 */
public final class NativeAdHelper {
    public NativeAd ad;
    public NativeAdConfig nativeAdExit;
    public boolean loading;
    public boolean disabled;
    public boolean premium;
    public boolean showing;
    // Runs once after an ad has loaded, so the screen that asked can place it.
    public Function0<Unit> pendingCallback;

    /**
     * The single instance, under the name the Kotlin screens read (NativeAdHelper.instance). It is
     * made here rather than in the holder, so whichever of the two is read first, both hold it.
     */
    public static final NativeAdHelper instance = new NativeAdHelper();

    /**
     * Holder of the same instance, for the callers that read SingletonHolder.INSTANCE.
     */
    public static final class SingletonHolder {
        public static final NativeAdHelper INSTANCE = instance;
    }

    /** The same instance under the holder names the exit dialog and the splash screen read. */
    public static final class Holder {
        public static final NativeAdHelper INSTANCE = NativeAdHelper.instance;
        public static final NativeAdHelper instance = NativeAdHelper.instance;
    }

    /** The instance, the showing flag and the callback in the accessor form the export screen uses. */
    public static NativeAdHelper getInstance() {
        return instance;
    }

    public final boolean isShowing() {
        return this.showing;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.pendingCallback = callback;
    }

    /** premium as the property the Kotlin screens set (isPremium). */
    public final boolean isPremium() {
        return this.premium;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final void load(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.disabled || this.premium) {
            this.ad = null;
        } else if (!this.loading && this.ad == null) {
            this.loading = true;
            AdLoader loader = new AdLoader.Builder(context, context.getString(R.string.ads_native))
                    .forNativeAd(nativeAd -> {
                        this.loading = false;
                        // Premium may be switched on while the request is in flight.
                        if (this.premium) {
                            return;
                        }
                        this.ad = nativeAd;
                        this.nativeAdExit = new NativeAdConfig(nativeAd);
                        Function0<Unit> onLoaded = this.pendingCallback;
                        this.pendingCallback = null;
                        if (onLoaded != null) {
                            onLoaded.invoke();
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("AdDebug", "native: " + loadAdError.getMessage());
                            NativeAdHelper.this.loading = false;
                        }
                    })
                    .build();
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Puts the loaded ad into container. Nothing is shown while no ad is loaded; onShown may be
     * null.
     */
    public final void show(FrameLayout container, Function0<Unit> onShown) {
        NativeAd nativeAd = this.ad;
        if (nativeAd == null || this.premium) {
            return;
        }
        loadAd(container, new NativeAdConfig(nativeAd));
        if (onShown != null) {
            onShown.invoke();
        }
    }

    /**
     * The full-screen show that callers ask of this helper: the app's interstitial is shown over
     * activity; nothing runs after it.
     */
    public final void show(Activity activity) {
        InterstitialAd.SingletonHolder.INSTANCE.show(activity, null);
    }

    /**
     * The screen leaving (activity) lets the held ad go: nothing is shown or waited for, and the
     * next screen that asks loads a new one.
     */
    public final void release(Activity activity) {
        this.ad = null;
        this.nativeAdExit = null;
        this.showing = false;
        this.pendingCallback = null;
    }

    /**
     * Fills container with the ad held by adConfig.
     */
    public final void loadAd(FrameLayout container, NativeAdConfig adConfig) {
        Context context = container.getContext();
        NativeAdView adView = new NativeAdView(context);
        TextView headline = new TextView(context);
        headline.setText(adConfig.getNativeAd().getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(adConfig.getNativeAd());
        container.removeAllViews();
        container.addView(adView);
        this.showing = true;
    }
}
