package adconfig

import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad, kept to be shown later (the exit dialog shows this one). */
class NativeAdConfig(val nativeAd: NativeAd)
