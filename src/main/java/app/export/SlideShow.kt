package app.export

import app.lookup.LookupFilter
import com.dorvetor.videomaker.model.FrameData
import com.dorvetor.videomaker.model.SlideData
import kotlin.math.max

/**
 * The slides of the slideshow being made, shared by the picker, the editor and the export. Every
 * slide shows for [duration] ms; between two slides a transition of [TRANSITION_DURATION] ms runs,
 * drawn with the transition id of the slide it leaves. The timeline of n slides is therefore
 * n * duration + (n - 1) * TRANSITION_DURATION ms long.
 */
class SlideShow {
    @JvmField val slides = ArrayList<SlideData>()

    /** slides under the name the edit tool's handlers use. */
    @JvmField val items = slides

    /** Preview slides the picker kept for its first two photos; cleared when a slideshow starts. */
    @JvmField var firstSlide: SlideData? = null
    @JvmField var secondSlide: SlideData? = null

    /** Index of the slide the editor shows. */
    @JvmField var currentIndex = 0

    /** Index of the slide whose transition is being edited. */
    @JvmField var selectedIndex = 0

    /** How long each slide shows, in ms. */
    @JvmField var duration = DEFAULT_DURATION

    /**
     * The item chosen in the transition tool: 1 none, 2 random, 3 custom (set per slide), 4 to 13 a
     * group of transitions used in turn, 14 to 75 one transition for every slide.
     */
    @JvmField var transitionType = 2

    /** transitionType under the name the slide adding job reads. */
    val ratioCode get() = transitionType

    /** Length (ms) of the timeline being exported; EditSlideshowViewModel.prepareExport sets it. */
    @JvmField var durationMs = 0

    /** Starts the slideshow over at its first slide. */
    fun prepare() {
        currentIndex = 0
        selectedIndex = 0
    }

    fun count(): Int = slides.size

    /** Transition id of the slide at [index], or null past the end. */
    fun transitionAt(index: Int): Int? = slides.getOrNull(index)?.transitionID

    /**
     * Gives every slide but the last (no slide follows it) the same transition; null leaves the
     * slides as they are.
     */
    fun applyTransitionIdAll(transitionId: Int?) {
        if (transitionId == null) return
        transitionType = transitionId
        slides.dropLast(1).forEach { it.transitionID = transitionId }
    }

    /** Length of the whole timeline in ms. */
    fun totalDuration(): Int = if (slides.isEmpty()) 0 else
        slides.size * duration + (slides.size - 1) * TRANSITION_DURATION

    /** Where slide [index] starts on the timeline, in ms. */
    fun startOf(index: Int): Int = index * (duration + TRANSITION_DURATION)

    /** Index of the slide shown (or being left) at [position] ms. */
    fun indexAt(position: Int): Int {
        if (slides.isEmpty()) return 0
        return (max(position, 0) / (duration + TRANSITION_DURATION)).coerceAtMost(slides.size - 1)
    }

    /**
     * How far the transition out of the slide at [position] has run, from 0 (not started, the
     * slide shows alone) to 1.
     */
    fun transitionProgressAt(position: Int): Float {
        val index = indexAt(position)
        if (index >= slides.size - 1) return 0f
        val intoSlide = max(position, 0) - startOf(index)
        return ((intoSlide - duration).toFloat() / TRANSITION_DURATION).coerceIn(0f, 1f)
    }

    /**
     * True when the slide at [position] ms is another than [currentIndex], which then moves to
     * it (the export loop tells the frame source about the new slide).
     */
    fun hasSlideAt(position: Int): Boolean {
        val index = indexAt(position)
        if (slides.isEmpty() || index == currentIndex) return false
        currentIndex = index
        return true
    }

    /** Gives [onProgress] how far the transition out of the slide at [position] ms has run (0 to 1). */
    fun scheduleAt(position: Int, onProgress: (Float) -> Unit) {
        onProgress(transitionProgressAt(position))
    }

    /**
     * The frame at [position] ms: the slide shown and the next one (the last slide goes to
     * itself), how far the transition between them has run, its id, and each slide's look-up
     * filter and strength. Slides not yet decoded are decoded here, so this runs off the main
     * thread.
     */
    fun frameAt(position: Int): FrameData {
        val index = indexAt(position)
        val from = slides[index]
        val to = slides.getOrNull(index + 1) ?: from
        return FrameData(from.renderBitmap(), to.renderBitmap(), transitionProgressAt(position), from.transitionID,
            lookupFilter(from), lookupFilter(to), from.intensity, to.intensity)
    }

    /** The frame at the start of slide [index], as the export takes it when a slide begins. */
    fun getFrameData(index: Int): FrameData = frameAt(startOf(index))

    /** The slide's filter by its name; a name that is no look-up filter reads as none. */
    private fun lookupFilter(slide: SlideData): LookupFilter =
        LookupFilter.values().firstOrNull { it.name == slide.filterName } ?: LookupFilter.NONE

    // The names the editor's seek (SeekVideoContinuation, as slideManager) uses; there the
    // index is a slide's.

    /** True when [index] is another slide than [currentIndex], which then moves to it. */
    fun isSlideChanged(index: Int): Boolean = hasSlideAt(startOf(index))

    /** How many slides have a next one (the seek reads slide i and i + 1 for i below this). */
    fun slideCount(): Int = slides.size - 1

    fun getFrame(index: Int): FrameData = getFrameData(index)

    /** Gives [onProgress] how far the transition has run at the start of slide [index]. */
    fun seekTo(index: Int, onProgress: (Float) -> Any?) {
        onProgress(transitionProgressAt(startOf(index)))
    }

    companion object {
        const val DEFAULT_DURATION = 2000
        const val TRANSITION_DURATION = 1000
    }
}
