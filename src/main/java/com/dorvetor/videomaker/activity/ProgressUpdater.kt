/*
 * Sets the Lottie view's progress from each emitted number, clamped to the range 0 to 1, so 1.4
 * becomes 1 and -0.2 becomes 0.
 */
package com.dorvetor.videomaker.activity

import app.ui.binding.EffectVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressUpdater<T>(
    private val scope: CoroutineScope,
    private val activity: EffectVideoActivity
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        var progress = (value as Number).toFloat()
        (activity.binding as EffectVideoBinding).lottieView.setProgress(
            progress.coerceIn(0f, 1f)
        )
    }
}
