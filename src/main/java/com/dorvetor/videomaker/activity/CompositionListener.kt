/*
 * Receives a composition parsed off the main path and installs it on the view. Only while the view
 * model reports playback does it sync the video frame and then start the animation; when paused,
 * the composition is set but stays still.
 */
package com.dorvetor.videomaker.activity

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

internal class CompositionListener(
    private val view: LottieAnimationView,
    private val activity: EditSlideshowActivity
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        view.setComposition(result)
        if (activity.viewModel.isPlaying.value) {
            activity.syncVideoFrame()
            view.playAnimation()
        }
    }
}
