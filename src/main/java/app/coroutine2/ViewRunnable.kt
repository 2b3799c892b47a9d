package app.coroutine2

import com.airbnb.lottie.LottieAnimationView

/**
 * A Runnable posted to a view; [kind] 1 starts the animation of a Lottie view (EffectLottieAdapter
 * posts it once the row's animation source is set).
 */
class ViewRunnable(
    private val view: LottieAnimationView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        view.playAnimation()
    }
}
