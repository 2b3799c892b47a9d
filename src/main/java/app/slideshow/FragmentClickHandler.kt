/*
 * Click callback dispatched by _fid: 0 calls onReady on a SlideshowEditFragment's activity, while
 * any other value calls notifyStickerAdd on a StickerToolFragment.
 */
package app.slideshow

import android.view.View
import app.videoedit.BaseActivity
import app.videoedit.BaseBindingFragment

class FragmentClickHandler(val target: BaseBindingFragment<*>, val _fid:Int) : Function1<Any, Unit>
{
	override fun invoke(otp: Any)
	{
		val v = otp as View
		when (_fid)
		{
			0 ->
			{
				((target as SlideshowEditFragment).activity as BaseActivity<*>).onReady()
			}
			else ->
			{
				(target as app.editor2.StickerToolFragment).notifyStickerAdd()
			}
		}
	}
}
