package app.ui.listeners

import ads.NativeAdHelper
import com.dorvetor.videomaker.fragment.home.HomeFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Places the native ad loaded online in Home's ad slot: the body is ShowNativeAdsOnlineCoroutine,
 * run in the caller's coroutine. Premium users and a visible local ad end it early.
 */
suspend fun HomeFragment.showNativeAdsOnline() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        ShowNativeAdsOnlineCoroutine(this, null).invoke(null, continuation)
    }
}

/**
 * Asks NativeAdHelper for Home's native ad. While a request is in flight or an ad is held no
 * second one is sent, and premium users get none.
 */
fun HomeFragment.loadNativeAds() {
    context?.applicationContext?.let { NativeAdHelper.SingletonHolder.INSTANCE.load(it) }
}
