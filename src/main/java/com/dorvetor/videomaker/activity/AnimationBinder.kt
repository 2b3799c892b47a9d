/*
 * Receives each animation item from the flow and posts an AnimationApplier to the animation view,
 * so changes run on its UI thread in the order they were emitted.
 */
package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.model.AnimItem
import kotlinx.coroutines.flow.FlowCollector

internal class AnimationBinder(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val activity: EditSlideshowActivity
) : FlowCollector<@kotlin.jvm.JvmSuppressWildcards AnimItem?> {
    override suspend fun emit(value: AnimItem?) {
        val animView = activity.binding.animationView
        animView.post(AnimationApplier(value, animView, activity))
    }
}
