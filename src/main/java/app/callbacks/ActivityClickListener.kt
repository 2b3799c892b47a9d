/*
 * Handles clicks for two screens, chosen by mode: 0 asks EditMusicVideoActivity to confirm
 * leaving, and any other value treats the clicked view as an aspect-ratio group in UCropActivity.
 * For a ratio group, the crop view takes the ratio from the group's first child. The image is then
 * refitted to the crop bounds, and the selection moves to the tapped group.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import com.dorvetor.videomaker.activity.EditMusicVideoActivity
import com.dorvetor.videomaker.crop.UCropActivity
import com.yalantis.ucrop.view.widget.AspectRatioTextView
import app.videoedit.BaseActivity

internal class ActivityClickListener(private val target: BaseActivity<*>, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as EditMusicVideoActivity).showExitConfirm()
            else -> {
                val activity = target as UCropActivity
                val id = v
                activity.cropImageView?.let { cropImageView ->
                    val viewGroup = id as ViewGroup
                    // The group's first child must be an AspectRatioTextView, or this cast throws.
                    val ratioView = viewGroup.getChildAt(0) as AspectRatioTextView
                    // Tapping the selected ratio again flips it between portrait and landscape
                    if (viewGroup.isSelected) {
                        if (ratioView.getAspectRatio(false) != 0f) {
                            val a = ratioView.getAspectRatio(true)
                            cropImageView.setTargetAspectRatio(a)
                        }
                    }
                    cropImageView.setTargetAspectRatio(ratioView.getAspectRatio(false))
                }
                activity.cropImageView?.setImageToWrapCropBounds(true)
                // Selection is reassigned only when an unselected group is tapped, so afterwards
                // exactly that group is selected.
                if (!id.isSelected) {
                    for (ratioGroup in activity.aspectRatioViews) {
                        val v2 = ratioGroup as ViewGroup
                        v2.isSelected = v2 == id
                    }
                }
            }
        }
    }
}
