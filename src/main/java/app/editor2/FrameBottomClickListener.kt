/*
 * This click handler gets the activity ready for slideshow editing. It grows frameBottomOne to the
 * current height of frameBottom and places a SlideshowEditFragment in it. It then runs a slide
 * animation whose end triggers ColorSetAction.
 */
package app.editor2

import android.view.View
import androidx.fragment.app.commit
import app.callbacks.ColorSetAction
import app.media.animateTranslateY
import app.slideshow.SlideshowEditFragment
import app.util.animateHeight
import com.dorvetor.videomaker.activity.EditSlideshowActivity

class FrameBottomClickListener(val fragment: EditToolFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		val activity = fragment.activity as EditSlideshowActivity
		activity.viewModel.prepareSlideshowEdit()

		// This height is read at click time, so it reflects the current layout of frameBottom.
		val height = activity.binding.frameBottom.height
		activity.binding.frameBottomOne.also {
			it.animateHeight(height)

			activity.supportFragmentManager.commit {
				replace(it.id, SlideshowEditFragment())
			}

			@Suppress("UNCHECKED_CAST")
			val callback = ColorSetAction(activity) as () -> Unit
			it.animateTranslateY(onEnd = callback)
		}
	}
}
