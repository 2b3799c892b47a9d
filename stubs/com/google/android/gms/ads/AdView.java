// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK.
// Written for this project so the app's code runs. The banner is an empty FrameLayout: no ad is
// ever fetched, and every load reports a failure to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The failure comes later on the main thread, as in the real SDK, so a listener set just after
     * this call still receives it.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = AdView.this.adListener;
                if (listener != null) {
                    // 3 is the SDK's no-fill error code
                    listener.onAdFailedToLoad(new LoadAdError(3, "No ads are served in this build.", "com.google.android.gms.ads"));
                }
            }
        });
    }
}
