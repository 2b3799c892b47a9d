/*
 * Sends frame data to the slide surface view's GL thread while the video plays.
 */
package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.model.FrameData
import databinding.ActivityEditSlideshowBinding
import kotlinx.coroutines.flow.FlowCollector
import render.RenderFrameRunnable

class FrameDataEmitter(private val activity: EditSlideshowActivity) : FlowCollector<FrameData?> {

    override suspend fun emit(value: FrameData?) {
        val frameData = value
        // A frame is dropped, not buffered, when isVideoPlaying is false or the value is null.
        if (activity.isVideoPlaying && frameData != null) {
            val binding: ActivityEditSlideshowBinding = activity.binding
            val glSurfaceView = binding.slideSurfaceView
            // queueEvent runs the runnable on the GLSurfaceView's render thread, where GL calls
            // must happen.
            glSurfaceView.queueEvent(RenderFrameRunnable(glSurfaceView, frameData))
        }
    }
}
