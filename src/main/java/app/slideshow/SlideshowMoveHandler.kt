/*
 * Move callback chosen by _fid: 0 reorders a slideshow's slides by the fragment's index list,
 * resets the view model and notifies the activity, while any other value refreshes the sticker
 * list of an active StickerToolFragment.
 */
package app.slideshow

import android.util.Log
import android.view.View
import app.videoedit.BaseActivity
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel

class SlideshowMoveHandler(val target: BaseBindingFragment<*>, val _fid:Int) : Function1<Any, Unit>
{
	
	override fun invoke(otp:Any)
	{
		when(_fid) {
			0 -> {
				val t = target as SlideshowEditFragment
				val v = otp as View?
				
				val video = (t.viewModel.value as EditSlideshowViewModel)
				val list = t.order
				// Rebuild the slide list in the order given by the index list
				val selectedList = video.slideShow.slides
				// The copy is taken before clearing because the new order is read from the old
				// positions.
				val oldSlide = ArrayList(selectedList)
				selectedList.clear()
				for (i in oldSlide.indices) {
					// Out-of-range indices are skipped: order [2,0,5] over three slides yields
					// slides 2 and 0 only.
					if (list.get(i) < oldSlide.size) {
						selectedList.add(oldSlide.get(list.get(i)))
						Log.e("DEV123", "onMoveImage: " + list.get(i))
					}
				}
				(t.viewModel.value as EditSlideshowViewModel).setCurrentIndex(0)
				(t.viewModel.value as EditSlideshowViewModel).musicPitch(0, true)
				(t.viewModel.value as EditSlideshowViewModel).slidesChanged.setValue(true)
				(t.activity as BaseActivity<*>).onReady()
			}
			else ->
			{
				val t = target as app.editor2.StickerToolFragment
				val item = otp as Pair<*, *>
				if (t!!.isActive)
				{
					t!!.refreshStickerList()
				}
			}
		}
	}
	
}
