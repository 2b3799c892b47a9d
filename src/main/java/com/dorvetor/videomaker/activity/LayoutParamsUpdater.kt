/*
 * Applies each emitted string as the preview frame's ConstraintLayout dimension ratio, then
 * requests a layout and attaches a layout listener.
 */
package com.dorvetor.videomaker.activity

import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LayoutParamsUpdater(
    private val scope: CoroutineScope,
    private val activity: EffectVideoActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.previewFrame.run {
            // The cast throws if previewFrame's parent is not a ConstraintLayout. The value must
            // be a ratio string such as "16:9".
            val param = layoutParams as ConstraintLayout.LayoutParams
            param.dimensionRatio = value
            layoutParams = param
            requestLayout()
            // Every emission adds another EffectStickerLayoutListener, which runs after the next
            // global layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(EffectStickerLayoutListener(this, activity))
        }
    }
}
