/*
 * Applies each emitted RatioType to the slide surface view. It sets the view's ConstraintLayout
 * dimension ratio from the value's data, reapplies the layout params, requests a layout and then
 * attaches a StickerLayoutListener to the view's tree observer.
 */
package com.dorvetor.videomaker.activity

import androidx.constraintlayout.widget.ConstraintLayout
import app.enums.RatioType
import kotlinx.coroutines.flow.FlowCollector

internal class AspectRatioEmitter<T>(
    private val activity: EditSlideshowActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast at runtime, so anything other than a RatioType throws
        // ClassCastException here.
        val ratio = value as RatioType
        with(activity.binding.slideSurfaceView) {
            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio.data
            // Assigning the edited params back to the view makes it pick up the new dimension
            // ratio.
            layoutParams = layoutParams
            requestLayout()
            // The listener is added after the layout request, so it runs on a global layout pass
            // once the new size is applied.
            viewTreeObserver.addOnGlobalLayoutListener(StickerLayoutListener(this, activity))
        }
    }
}
