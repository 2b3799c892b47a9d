/*
 * Converts each emitted Number to Float and sets it as the binding's fadeView alpha.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

class AlphaEmitter(private val activity: EditSlideshowActivity) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        val alpha = value.toFloat()
        activity.binding.fadeView.alpha = alpha
    }
}
