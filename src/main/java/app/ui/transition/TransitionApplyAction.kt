/*
 * Callback the transition list calls when a transition is picked for the current clip. For any
 * clip but the last, it stores the id on that slide and marks the slide as selected. It publishes
 * the slide's transition to the view model, hands the id to the preview surface, and scrolls the
 * list. On the last clip it shows a message and clears the list's selection instead.
 */
package app.ui.transition

import app.callbacks.EditSlideshowPlayAction
import app.export.SlideSurfaceEvent
import app.extensions.showToastRes
import app.ui.binding.EditSlideshowBinding
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.EditSlideshowActivity

internal class TransitionApplyAction(private val owner: TransitionFragment) : (Int, Int, Int) -> Unit {
    override fun invoke(transitionId: Int, position: Int, itemCount: Int) {
        // The last clip has no following clip to transition into
        if (owner.adapterThumbnail.selectedPosition < owner.adapterThumbnail.items.size - 1) {
            owner.viewModel.prepareForEdit()
            val viewModel = owner.viewModel
            val currPos = owner.currentPosition
            val slideshow = viewModel.slideshow
            // updateSelectedPosition sets both currentPosition and the thumbnail adapter's
            // selectedPosition, so the guard above and this write refer to the same clip.
            slideshow.slides[currPos].transitionID = transitionId
            slideshow.selectedIndex = currPos
            viewModel.selectedTransition.value = slideshow.transitionAt(currPos)
            viewModel.refreshSlide(currPos)
            val activity = owner.activity as EditSlideshowActivity
            (activity.binding as EditSlideshowBinding?)?.slideSurfaceView?.let {
                // Skipped when the binding or its surface view is null; the event carries the
                // surface, the new id and a play action bound to the activity.
                it.queueEvent(SlideSurfaceEvent(it, transitionId, EditSlideshowPlayAction(activity)))
            }
            owner.scrollTransitionTo(position, itemCount)
        } else {
            owner.requireContext().showToastRes(R.string.not_apply_transition_clips_last)
            // -1 is not among transitionIds, so it matches no transition.
            owner.adapterTransition.setSelectedTransition(-1)
        }
    }
}
