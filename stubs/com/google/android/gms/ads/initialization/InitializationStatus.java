// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK.
// Written for this project so the app's code runs. The app reads nothing from the status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
