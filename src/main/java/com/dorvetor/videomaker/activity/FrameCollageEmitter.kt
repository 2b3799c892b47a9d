/*
 * Applies each collage state to the activity's frame view: a non-null state is set on the view,
 * which is then shown, and null hides the view.
 */
package com.dorvetor.videomaker.activity

import app.collage.FrameCollageState
import app.extensions.gone
import app.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class FrameCollageEmitter(private val activity: EditSlideshowActivity) : FlowCollector<FrameCollageState?> {

    override suspend fun emit(state: FrameCollageState?) {
        val state = state
        if (state != null) {
            val frameView = activity.binding.viewFrame
            // The state is set before show() so the view appears with the new collage.
            frameView.setFrameCollage(state)
            activity.binding.viewFrame.show()
        } else {
            activity.binding.viewFrame.gone()
        }
    }
}
