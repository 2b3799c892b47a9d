package app.export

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

    /** Gives every slide the same transition; null leaves the slides as they are. */
    fun applyTransitionIdAll(transitionId: Int?) {
        if (transitionId == null) return
        transitionType = transitionId
        slides.forEach { it.transitionID = transitionId }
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

    companion object {
        const val DEFAULT_DURATION = 2000
        const val TRANSITION_DURATION = 1000
    }
}
