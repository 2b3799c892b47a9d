package com.dorvetor.videomaker.activity

import app.extensions.gone
import app.extensions.show
import extensions.stopAnimation
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.dorvetor.videomaker.model.AnimItem

internal class AnimationApplier(
    private val item: AnimItem?,
    private val view: LottieAnimationView,
    private val activity: EditSlideshowActivity
) : Runnable {
    override fun run() {
        // A null item clears and hides the view and returns early.
        if (item == null) {
            view.O.d.removeAllListeners()
            view.clearAnimation()
            view.gone()
            return
        }
        view.stopAnimation()
        // Emptied first so each asset item adds exactly one EmptyAnimationListener.
        view.V.clear()

        if (item.isAssets) {
            view.setImageAssetsFolder("effect")
            view.setAnimation("effect/${item.name}")
            view.V.add(EmptyAnimationListener)
            if (activity.viewModel.isPlaying.value) {
                activity.syncVideoFrame()
                view.f()
            }
        } else {
            // Playback is checked in CompositionListener once the stream's composition arrives.
            LottieCompositionFactory
                .c(item.openFileStream(), item.name)
                .b(CompositionListener(view, activity))
        }
        // Reached by both branches.
        view.show()
    }
}
