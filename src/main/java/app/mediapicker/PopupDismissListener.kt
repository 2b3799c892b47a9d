/*
 * Reverses the changes ActionPopup made when the popup closes by hiding the activity overlay and
 * resetting the status bar color. A null binding only skips hiding the overlay.
 */
package app.mediapicker

import android.widget.PopupWindow
import app.extensions.gone
import app.ui.binding.OverlayBinding
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.MyStudioActivity

class PopupDismissListener(private val fragment: BaseMediaListFragment) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val rootActivity = fragment.activity as MyStudioActivity
        val binding = rootActivity.binding as OverlayBinding?
        val viewOverlay = binding?.viewOverlay
        viewOverlay?.gone()

        rootActivity.setStatusBarColor2(R.color.primaryColor)
    }
}
