/*
 * A composition-loaded listener with an empty body, which AnimationLoader attaches on the asset
 * path.
 */
package com.dorvetor.videomaker.activity

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

internal object NoOpAssetListener : LottieOnCompositionLoadedListener
{
    override fun onCompositionLoaded(composition: LottieComposition)
    {
    }
}
