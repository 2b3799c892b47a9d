package com.dorvetor.videomaker.activity

import com.airbnb.lottie.k0

// No-op callback registered with the animation view
internal object EmptyAnimationListener : k0 {
    /**
     * Body is empty, so every call is ignored.
     */
    override fun a() {}
}
