package com.dorvetor.videomaker.activity

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class CompositionResultListener(
    private val view: LottieAnimationView,
    private val activity: EffectVideoActivity
): LottieListener<LottieComposition>
{
    /**
     * Frame sync follows setComposition; playAnimation is called only while the video player is playing.
     */
    override fun onResult(composition: LottieComposition)
    {
        view.setComposition(composition)
        EffectVideoActivity.syncLottieFrame(activity)
        if (activity.viewModel.exoPlayerEditVideo.isPlayingNow()) view.playAnimation()
    }
}
