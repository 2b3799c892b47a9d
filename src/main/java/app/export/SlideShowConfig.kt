package app.export

import android.content.Context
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

    /** Takes the frame at [position] ms of [slideShow]. */
    fun apply(slideShow: SlideShow, position: Int) {
        val index = slideShow.indexAt(position)
        fromSlide = slideShow.slides.getOrNull(index)
        progress = slideShow.transitionProgressAt(position)
        toSlide = if (progress > 0f) slideShow.slides.getOrNull(index + 1) else null
        transitionId = fromSlide?.transitionID ?: 0
    }
}
