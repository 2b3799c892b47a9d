package app.export

import com.dorvetor.videomaker.renderer.SlideSurfaceView

/**
 * Queued on the preview's GL thread after a transition was chosen for one slide: the renderer
 * takes the new [transitionId], a frame is requested, then [onApplied] runs (it resumes playback).
 */
class SlideSurfaceEvent(
    private val view: SlideSurfaceView,
    private val transitionId: Int,
    private val onApplied: () -> Unit
) : Runnable {
    override fun run() {
        view.renderer.config?.transitionId = transitionId
        view.requestRender()
        onApplied()
    }
}
