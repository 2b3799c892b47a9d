package com.dorvetor.videomaker.activity

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

// No-op callback registered with the animation view
internal object EmptyAnimationListener : LottieOnCompositionLoadedListener {
    /**
     * Body is empty, so every call is ignored.
     */
    override fun onCompositionLoaded(composition: LottieComposition) {}
}
