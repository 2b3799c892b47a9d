/*
 * Applies a value from MusicTabPopup as the end offset of the MusicActivity guideline, and does
 * nothing while the binding is null.
 */
package app.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import app.popup.MusicTabPopup
import app.ui.binding.ActivityMusicBinding
import com.dorvetor.videomaker.activity.MusicActivity

/**
 * Moves the MusicActivity guideline to the reported value.
 */
class MusicLayoutListener(
    val target: MusicActivity
) : MusicTabPopup.ValueListener {

    override fun onValueChanged(value: Int) {
        val guideline = (target.binding as ActivityMusicBinding?)?.guideline
        if (guideline != null) {
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            params.guideEnd = value
            // Reassigning the params is what makes the view apply the changed guideEnd.
            guideline.layoutParams = params
        }
    }
}
