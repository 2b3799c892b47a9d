package app.export

import android.content.Context
import android.opengl.GLES20
import com.dorvetor.videomaker.model.FrameData
import com.dorvetor.videomaker.model.SlideData

/**
 * What the slide renderer draws for one frame: the slide shown ([fromSlide]), the slide it is
 * changing to ([toSlide], null while no transition runs), how far that transition has run
 * ([progress], 0 to 1) with which [transitionId], and the preview [scale].
 */
class SlideShowConfig(val context: Context) {
    @JvmField var scale = 1f
    @JvmField var fromSlide: SlideData? = null
    @JvmField var toSlide: SlideData? = null
    @JvmField var transitionId = 0
    @JvmField var progress = 0f

    /** In the export: the frame of the slide being encoded (its bitmaps, transition and filters). */
    @JvmField var frameData: FrameData? = null

    /** In the export: how far the transition of the frame being encoded has run (0 to 1). */
    @JvmField var duration = 0f

    /** Sets up drawing on the current GL context. Plain stand-in: the GL programs are not in the sources. */
    fun initialize() {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    /** Draws the frame described by this config. Plain stand-in, as in SlideRenderer: it clears the surface. */
    fun apply() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    /** The export reached a new slide: its frame is what the following frames draw. */
    fun onFrameSelected(frame: FrameData) {
        frameData = frame
        transitionId = frame.transitionID
        progress = frame.progress
    }

    /** Takes the frame at [position] ms of [slideShow]. */
    fun apply(slideShow: SlideShow, position: Int) {
        val index = slideShow.indexAt(position)
        fromSlide = slideShow.slides.getOrNull(index)
        progress = slideShow.transitionProgressAt(position)
        toSlide = if (progress > 0f) slideShow.slides.getOrNull(index + 1) else null
        transitionId = fromSlide?.transitionID ?: 0
    }
}
