/*
 * Builds and shows a four-action popup for one media item when invoked with the item, its list
 * position and the anchor view. Each action row gets its own click listener that receives the
 * popup so it can close it. Before showing, the host activity's overlay is made visible and the
 * status bar recolored, and PopupDismissListener reverses both on dismiss. The popup drops down
 * below the anchor when there is room and otherwise opens above it.
 */
package app.mediapicker

import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.extensions.show
import app.ui.binding.OverlayBinding
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.MyStudioActivity
import com.dorvetor.videomaker.databinding.PopupWindowActionBinding
import com.dorvetor.videomaker.model.MediaItem

class ActionPopup(private val fragment: BaseMediaListFragment) :
    Function3<MediaItem, Int, View, Unit> {

    override fun invoke(item: MediaItem, position: Int, view: View) {
        val myPopupWindow = PopupWindow()

        // inflate the action layout
        val inflater: LayoutInflater = fragment.layoutInflater
        val popupBinding = PopupWindowActionBinding.inflate(inflater, null, false)

        val tvRename = popupBinding.tvRename
        tvRename.setOnClickListener(ShowMenuClickListener(fragment, item, position, myPopupWindow))

        val tvDelete = popupBinding.tvDelete
        tvDelete.setOnClickListener(PlaylistClickListener(fragment, item, myPopupWindow))

        val tvShare = popupBinding.tvShare
        tvShare.setOnClickListener(ShareVideoClickListener(fragment, item, myPopupWindow))

        val tvDetails = popupBinding.tvDetails
        tvDetails.setOnClickListener(MediaInfoClickListener(item, myPopupWindow))

        myPopupWindow.setContentView(popupBinding.root)

        val context = myPopupWindow.contentView.context
        // Converts 210dp to pixels with rounding; at density 2.0 this is 420.5, truncated to 420.
        myPopupWindow.width = (210f * context.resources.displayMetrics.density + 0.5f).toInt()
        myPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        myPopupWindow.isFocusable = true
        myPopupWindow.isOutsideTouchable = true
        // The cast throws unless the fragment is attached to MyStudioActivity, and the non-null
        // assertion throws if that activity has no binding.
        val rootActivity = fragment.activity as MyStudioActivity
        val binding = rootActivity.binding!! as OverlayBinding
        binding.viewOverlay.show()
        rootActivity.setStatusBarColor2(R.color.catalina_blue)
        myPopupWindow.setOnDismissListener(PopupDismissListener(fragment))
        var location = IntArray(2)
        view.getLocationOnScreen(location)
        // True when 350dp below the anchor's top still fits on the display; at density 2.0, a
        // height of 2000 and an anchor y of 1200, 700 + 1200 = 1900 is below 2000, so the popup
        // drops down.
        val dy = Resources.getSystem().displayMetrics.heightPixels >
            ((350f * view.context.resources.displayMetrics.density + 0.5f).toInt() + location[1])
        if (dy) {
            // All-zero coordinates select the drop-down branch below.
            location = intArrayOf(0, 0)
        } else {
            // Lifts the popup by 192dp above the anchor's top; an anchor y of 1500 at density 2.0
            // gives 1116.
            location[1] = location[1] - (192f * view.context.resources.displayMetrics.density + 0.5f).toInt()
        }
        if (location[0] == 0 && location[1] == 0) {
            myPopupWindow.showAsDropDown(view)
        } else {
            myPopupWindow.showAtLocation(view, Gravity.TOP, location[0], location[1])
        }
    }
}
