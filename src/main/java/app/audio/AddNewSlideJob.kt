/*
 * Appends one slide per picked image to the end of the slideshow and picks each slide's transition
 * from ratioCode. Codes 4 to 13 cycle through a fixed transition group, codes 2 and 3 use random
 * ids, and any other code copies the first slide's transition. Each slide gets its canvas size
 * from the ratio type before it is added. Then, on the IO dispatcher, the job moves the current
 * index, calls musicPitch and refreshPreview, and clears isLoading.
 */
package app.audio

import com.dorvetor.videomaker.model.ImageItem
import com.dorvetor.videomaker.model.SlideData
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transition.TransitionGroups
import kotlin.random.Random

class AddNewSlideJob(
    private val viewModel: EditSlideshowViewModel,
    private val newItems: ArrayList<ImageItem>
) {

    suspend fun run() {
        viewModel.loading.value = true
        // Computed before any slide is appended, so it reflects the list as it was.
        val insertIndex = viewModel.computeInsertIndex()
        val newPaths = newItems.map { it.path }
        // The non-null assertion throws if ratioType has not been set.
        val ratioType = viewModel.ratioType.value!!
        val ratioCode = viewModel.slideShow.ratioCode
        val targetList = viewModel.slideShow.slides

        if (ratioCode in 4..13) {
            val effectSource = when (ratioCode) {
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
                else -> arrayListOf()
            }
            // Cycles through the group in order: with a 3-item group and 5 images, the indices are
            // 0, 1, 2, 0, 1.
            var index = -1
            for (path in newPaths) {
                if (index < effectSource.size - 1) {
                    index++
                } else {
                    index = 0
                }
                val trans = effectSource[index]
                val item = SlideData(path, trans)
                item.parseCanvasSize(ratioType)
                targetList.add(item)
            }
        } else if (ratioCode == 3 || ratioCode == 2) {
            // Random transition id from 14 until 75
            for (path in newPaths) {
                // The upper bound is exclusive, so ids run from 14 to 74.
                val trans = Random.nextInt(14, 75)
                val item = SlideData(path, trans)
                item.parseCanvasSize(ratioType)
                targetList.add(item)
            }
        } else {
            for (path in newPaths) {
                // Every new slide copies the first existing slide's transition, so the list must
                // already hold at least one slide.
                val trans = targetList[0].transitionID
                val item = SlideData(path, trans)
                item.parseCanvasSize(ratioType)
                targetList.add(item)
            }
        }

        withContext(Dispatchers.IO) {
            viewModel.updateCurrentIndex(insertIndex)
            viewModel.musicPitch(0, true)
            viewModel.refreshPreview()
            viewModel.isLoading.value = false
        }

    }
}
