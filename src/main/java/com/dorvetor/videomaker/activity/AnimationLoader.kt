/*
 * Applies one animation item to a Lottie view as a posted task: null hides the view, an asset item
 * loads directly from the effect asset folder, and any other item is parsed from a JSON stream
 * asynchronously and applied by CompositionResultListener.
 */
package com.dorvetor.videomaker.activity

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.dorvetor.videomaker.model.AnimItem
import app.extensions.gone
import app.extensions.show
import app.extensions.stopAnimation

class AnimationLoader(
    private val view: LottieAnimationView,
    private val item: AnimItem?,
    private val activity: EffectVideoActivity
) : Runnable
{
    override fun run()
    {
        // Cleared on each run so listeners from an earlier item don't accumulate on the reused
        // view.
        view.removeAllAnimatorListeners()
        if (item == null)
        {
            view.clearAnimation()
            view.gone()
            return
        }
        else view.stopAnimation()
        
        view.removeAllLottieOnCompositionLoadedListener()
        if (item.isAssets)
        {
            view.setImageAssetsFolder("effect")
            view.setAnimation("effect/" + item.name)
            view.addLottieOnCompositionLoadedListener(NoOpAssetListener)
            EffectVideoActivity.syncLottieFrame(activity)
            if (activity.viewModel.exoPlayerEditVideo.isPlayingNow()) view.playAnimation()
        }
        else
        {
            LottieCompositionFactory.fromJsonInputStream(item.openFileStream(), item.name).addListener(
                CompositionResultListener(view, activity)
            )
        }
        // Reached by both non-null branches, possibly before an asynchronous composition has
        // arrived.
        view.addAnimatorListener(AnimationRepeatLogger(activity))
        view.show()
    }
}
