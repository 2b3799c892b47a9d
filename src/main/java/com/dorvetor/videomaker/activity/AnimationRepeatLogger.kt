/*
 * Applies the pending effect update on each animation repeat when its time is near the current
 * video time; other animator events are only logged.
 */
package com.dorvetor.videomaker.activity

import android.animation.Animator
import android.util.Log

class AnimationRepeatLogger(private val activity: EffectVideoActivity) : Animator.AnimatorListener
{
    override fun onAnimationRepeat(animation: Animator)
    {
        val currentTimeVideo = activity.viewModel.currentTimeVideo.value.toLong()
        // For example, a current time of 9700 and a next time of 10000 differ by 300, which is
        // under 500, so updateEffectAt(10000) runs; a next time that has already passed gives a
        // negative difference and also runs it.
        val nextTimeUpdateEffect = activity.viewModel.nextTimeUpdateEffect
        
        Log.d(
            "tester",
            "onAnimationRepeat _ currentTimeVideo:$currentTimeVideo -- nextTimeUpdateEffect: $nextTimeUpdateEffect"
        )
        
        // Apply the pending effect update when it is close to the current video time
        if (nextTimeUpdateEffect - currentTimeVideo < 500)
        { activity.viewModel.updateEffectAt(nextTimeUpdateEffect) }
    }
    
    override fun onAnimationCancel(animation: Animator)
    { Log.d("tester", "onAnimationCancel _ ") }
    
    override fun onAnimationEnd(animation: Animator)
    { Log.d("tester", "onAnimationEnd _ ") }
    
    override fun onAnimationStart(animation: Animator)
    { Log.d("tester", "onAnimationStart _ ") }
}
