/*
 * Bridges banner load events to Kotlin function objects. A successful load passes the AdView to
 * the view callback. A failed load runs the optional failure callback.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.videoedit.BannerAdCallback;
import app.videoedit.BannerAdInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerAdListener extends AdListener {
    public final Function1<View, Unit> clickListener;
    public final AdView adView;
    public final Function0<Unit> failureCallback;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // failureCallback may be null, and then a failed load has no effect beyond the listener
        // call.
        Function0<Unit> callback = this.failureCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAdLoaded() {
        // The view callback receives the AdView only after a successful load.
        this.clickListener.invoke(this.adView);
    }

    public BannerAdListener(BannerAdCallback viewCallback, AdView adView, BannerAdInflater failureCallback) {
        this.clickListener = viewCallback;
        this.adView = adView;
        this.failureCallback = failureCallback;
    }
}
