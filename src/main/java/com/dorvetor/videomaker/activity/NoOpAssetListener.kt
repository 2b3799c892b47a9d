package com.dorvetor.videomaker.activity

import com.airbnb.lottie.k0

/**
 * Listener with an empty callback, registered for asset animations.
 */
internal object NoOpAssetListener : k0
{
    override fun a()
    {
    }
}
