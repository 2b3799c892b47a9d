// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK.
// Written for this project so the app's code runs. No native ad is ever loaded, so no instance of
// this class exists.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
