/*
 * Reacts to sticker selection changes. A non-null StickerInfo enables only the matching sticker
 * view, sizes frameBottomTwo to frameBottom's height and places a new DurationStickerFragment in
 * it. Null re-enables stickers, ends editing on the activity's selected sticker and clears it. If
 * the panel is visible, it then slides the panel down by its own height over 200 ms.
 */
package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.FragmentManager
import app.media.RemoveAllViewsAction
import app.media.VisibilityAnimatorListener
import app.media.animateTranslateY
import com.dorvetor.videomaker.model.StickerInfo
import databinding.ActivityEditSlideshowBinding
import kotlinx.coroutines.flow.FlowCollector
import app.sticker.DurationStickerFragment
import app.util.setHeight

class StickerEmitter(private val activity: EditSlideshowActivity) : FlowCollector<StickerInfo?> {

    override suspend fun emit(value: StickerInfo?) {
        val stickerInfo = value
        if (stickerInfo != null) {
            val binding: ActivityEditSlideshowBinding = activity.binding
            val bottomBox = binding.stickerContainer
            var i = 0
            // Only the sticker view matching the selected sticker stays enabled
            while (i < bottomBox.childCount) {
                // getChildAt returns null only for an index outside 0 until childCount, which the
                // loop bound rules out.
                val child = bottomBox.getChildAt(i) ?: throw IndexOutOfBoundsException()
                child.setEnabled(child.getId() == stickerInfo.id)
                ++i
            }

            // frameBottom's current height is used both as the panel height and as the value
            // passed to animateTranslateY.
            val cropBox: Int = activity.binding.frameBottom.getHeight()
            val binding1: ActivityEditSlideshowBinding = activity.binding
            val infoPanel = binding1.frameBottomTwo
            infoPanel.setHeight(cropBox)
            val fragmentManager: FragmentManager = activity.getSupportFragmentManager()
            val transaction = fragmentManager.beginTransaction()
            val fragment = DurationStickerFragment()
            val container: Int = infoPanel.getId()
            transaction.replace(container, fragment, null)
            // commitAllowingStateLoss avoids the IllegalStateException that commit() throws after
            // the activity has saved its state. The replacement may then be lost on restore.
            transaction.commitAllowingStateLoss()
            infoPanel.animateTranslateY(cropBox.toFloat())
        } else {
            val lastCheckIndex: Int = EditSlideshowActivity.TOOL_START_INDEX
            activity.enableStickersWithInfo()
            val sticker = activity.selectedSticker
            if (sticker != null) {
                sticker.setInEdit(false)
            }

            activity.selectedSticker = null
            val binding2: ActivityEditSlideshowBinding = activity.binding
            val stickerPanel = binding2.frameBottomTwo
            // 0 is View.VISIBLE, so a hidden panel gets no closing animation.
            if (stickerPanel.getVisibility() == 0) {
                val fromYDelta = stickerPanel.getHeight().toFloat()
                val duration: Long = 200
                val callback = RemoveAllViewsAction(stickerPanel)
                // Animates translationY from 0 to the panel height; a 600 px tall panel, for
                // example, moves 600 px down.
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(stickerPanel, View.TRANSLATION_Y, 0.0f, fromYDelta)
                animator.setDuration(duration)
                val listener = VisibilityAnimatorListener(stickerPanel, callback)
                animator.addListener(listener)
                animator.start()
            }
        }
    }
}
