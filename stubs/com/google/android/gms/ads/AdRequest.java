// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK.
// Written for this project so the app's code runs. A request carries nothing, since no ad is
// ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
