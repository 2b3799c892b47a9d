package com.dorvetor.videomaker.activity

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.dorvetor.videomaker.model.AnimItem
import app.extensions.gone
import app.extensions.show
import extensions.stopAnimation

class AnimationLoader(
    private val view: LottieAnimationView,
    private val item: AnimItem?,
    private val activity: EffectVideoActivity
) : Runnable
{
    override fun run()
    {
        // Listeners are cleared first so the repeat logger added at the end does not pile up
        // across loads.
        view.O.d.removeAllListeners()
        // A null item hides the view and skips loading entirely.
        if (item == null)
        {
            view.clearAnimation()
            view.gone()
            return
        }
        else view.stopAnimation()
        
        view.V.clear()
        // Asset animations are synced right away; file-based ones are synced in
        // CompositionResultListener once their result arrives.
        if (item.isAssets)
        {
            view.setImageAssetsFolder("effect")
            view.setAnimation("effect/" + item.name)
            view.V.add(NoOpAssetListener)
            EffectVideoActivity.syncLottieFrame(activity)
            if (activity.viewModel.videoPlayer.isPlaying()) view.f()
        }
        else
        {
            LottieCompositionFactory.c(item.openFileStream(), item.name).b(
                CompositionResultListener(view, activity)
            )
        }
        view.O.d.addListener(AnimationRepeatLogger(activity))
        view.show()
    }
}
