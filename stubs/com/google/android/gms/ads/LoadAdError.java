// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK.
// Written for this project so the app's code runs. Every ad load in this stand-in ends with one of
// these.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    // The real constructor also takes a cause and a ResponseInfo; the stand-in has neither.
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
