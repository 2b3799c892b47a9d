/*
 * Applies a pick in the transition tool's list, given the transition type, the picked position and
 * an item count. Type 3 opens a separate transition page: playback pauses in both view models, the
 * save button hides, the bottom frame grows and a TransitionFragment replaces its content. Any
 * other type is stored on the slideshow and sets each slide's transitionID: randomly for 2, from a
 * fixed group for 4 to 13, and through applyTransition otherwise. musicPitch is then called. In
 * every case the list then smooth-scrolls toward the pick.
 */
package app.editor2

import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.getDimensionPixels
import app.extensions.invisible
import app.extensions.show
import app.media.animateTranslateY
import app.ui.binding.RecyclerListBinding
import app.util.animateHeight
import app.ui.transition.TransitionFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlin.math.max
import kotlin.random.Random
import transition.TransitionGroups

class SlideShowSelectionHandler(private val frag: TransitionToolFragment) :
    ((Int, Int, Int) -> Unit) {
    override fun invoke(type: Int, index: Int, adapterInsertedIndex: Int) {
        // The cast throws unless the fragment's editViewModel currently holds an
        // EditSlideshowViewModel.
        val viewModel = frag.editViewModel.value as EditSlideshowViewModel

        if (type == 3) {
            viewModel.pausePlayback()
            val activity = frag.activity as EditSlideshowActivity
            val binding = activity.binding
            binding.bottomBar.btnSave.invisible()
            activity.viewModel.pausePlayback()

            // The bottom frame grows to whichever is larger, the preview height or the dimen300
            // value in pixels.
            val maxHeight = max(
                binding.previewFrame.height,
                getDimensionPixels(R.dimen.dimen300, activity).toInt()
            )

            // E.g. a 250 px preview with a dimen of 300 px grows the frame to 300 px.
            binding.frameBottomOne.animateHeight(maxHeight)
            binding.btnPausePlayCenter.show()

            val newFragment = TransitionFragment()
            activity.supportFragmentManager.beginTransaction().apply {
                // Whatever the bottom frame held is replaced, not stacked. The transaction is not
                // added to the back stack, so Back does not reverse it.
                replace(binding.frameBottomOne.id, newFragment)
            }.commit()

            binding.frameBottomOne.animateTranslateY()
        } else {
            val transitionSheet = viewModel.slideShow
            transitionSheet.transitionType = type
            val slides = transitionSheet.slides

            when (type) {
                // nextInt's upper bound is exclusive, so each slide gets an ID from 14 to 74
                // inclusive.
                2 -> {
                    // A random transition for every slide
                    slides.forEach { slide ->
                        slide.transitionID = Random.nextInt(14, 75)
                    }
                }
                in 4..13 -> {
                    // Only the ten types 4 to 13 reach this mapping, one group per type.
                    val transitionIds = when (type) {
                        4 -> TransitionGroups.glitchGroup
                        5 -> TransitionGroups.angularGroup
                        6 -> TransitionGroups.filmGroup
                        7 -> TransitionGroups.doorGroup
                        8 -> TransitionGroups.swipeGroup
                        9 -> TransitionGroups.rippleGroup
                        10 -> TransitionGroups.squareGroup
                        11 -> TransitionGroups.circleGroup
                        12 -> TransitionGroups.crossGroup
                        13 -> TransitionGroups.mosaicGroup
                        else -> ArrayList<Int>()
                    }
                    // Cycle through the group's transitions
                    var i = -1
                    // i wraps to 0 after the group's last entry: a 3-entry group over 5 slides
                    // assigns entries 0, 1, 2, 0, 1.
                    slides.forEach { slide ->
                        if (i < transitionIds.size - 1) i++ else i = 0
                        val transitionId = transitionIds[i]
                        slide.transitionID = transitionId
                    }
                }
                else -> viewModel.applyTransition(type)
            }

            // Reached for every type except 3, after the slides have their new IDs.
            viewModel.musicPitch(0, true, true)
        }

        ((frag.binding as RecyclerListBinding).recyclerView.layoutManager as LinearLayoutManager).apply {
            val firstChild = findFirstVisibleItemPosition()
            val lastChild = findLastVisibleItemPosition()
            val newIndex = when {
                index >= lastChild - 1 -> index + 1
                index <= firstChild + 1 -> index - 1
                else -> index
            }
            val finalIndex = when {
                newIndex < 0 -> 0
                // adapterInsertedIndex acts as the item count: with 10, a visible pick at 9 aims
                // at 10 and lands on 9.
                newIndex >= adapterInsertedIndex -> adapterInsertedIndex - 1
                else -> newIndex
            }

            (frag.binding as RecyclerListBinding).recyclerView.smoothScrollToPosition(finalIndex)
        }
    }
}
