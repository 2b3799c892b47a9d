// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK.
// Written for this project so the app's code runs. No full-screen ad is ever loaded, so nothing
// calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
