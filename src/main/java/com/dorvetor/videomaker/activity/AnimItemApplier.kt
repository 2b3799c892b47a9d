/*
 * Casts each emitted value to an AnimItem and posts an AnimationLoader to the Lottie view, so the
 * loading runs on the UI thread.
 */
package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.model.AnimItem
import app.ui.binding.EffectVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class AnimItemApplier<T>(
    private val scope: CoroutineScope,
    private val activity: EffectVideoActivity
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        // Null stays null here, and AnimationLoader then hides the view.
        val item = value as AnimItem?
        (activity.binding as EffectVideoBinding).lottieView.post(AnimationLoader(
            (activity.binding as EffectVideoBinding).lottieView,
            item,
            activity
        ))
    }
}
