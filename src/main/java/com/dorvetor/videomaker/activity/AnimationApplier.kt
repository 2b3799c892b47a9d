/*
 * Applies one animation choice to the Lottie view. A null item hides the view. An asset item loads
 * from the effect folder. Any other item is parsed from its file stream and handed to
 * CompositionListener.
 */
package com.dorvetor.videomaker.activity

import app.extensions.gone
import app.extensions.show
import app.extensions.stopAnimation
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.dorvetor.videomaker.model.AnimItem

internal class AnimationApplier(
    private val item: AnimItem?,
    private val view: LottieAnimationView,
    private val activity: EditSlideshowActivity
) : Runnable {
    override fun run() {
        if (item == null) {
            view.removeAllAnimatorListeners()
            view.clearAnimation()
            view.gone()
            return
        }
        // Stops the previous animation and drops its load listeners so that callbacks from earlier
        // items do not pile up on the view.
        view.stopAnimation()
        view.removeAllLottieOnCompositionLoadedListener()

        if (item.isAssets) {
            view.setImageAssetsFolder("effect")
            view.setAnimation("effect/${item.name}")
            view.addLottieOnCompositionLoadedListener(EmptyAnimationListener)
            if (activity.viewModel.isPlaying.value) {
                activity.syncVideoFrame()
                view.playAnimation()
            }
        } else {
            LottieCompositionFactory
                .fromJsonInputStream(item.openFileStream(), item.name)
                .addListener(CompositionListener(view, activity))
        }
        view.show()
    }
}
