/*
 * Invoking this casts the owner fragment's activity to EditSlideshowActivity and shows an
 * interstitial ad, passing MusicLaunchAction with argument 1 as the action.
 */
package app.editor2

import ads.NoVideoInterstitialAd
import app.callbacks.MusicLaunchAction
import com.dorvetor.videomaker.activity.EditSlideshowActivity

class ActivityAlternateAction(val owner: MusicToolFragment) : () -> Unit {
	override fun invoke() {
		val activity = owner.activity as EditSlideshowActivity
		NoVideoInterstitialAd.SingletonHolder.INSTANCE.show(activity, MusicLaunchAction(activity, 1) as () -> Unit)
	}
}
