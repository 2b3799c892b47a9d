/*
 * Moves edit mode to the sticker whose view id the flow emits: the current sticker leaves edit
 * mode, and a matching stickerContainer child is shown, stored as stickerView, put in edit mode
 * and drawn above its siblings.
 */
package com.dorvetor.videomaker.activity

import android.util.Log
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dorvetor.videomaker.ui.customview.StickerView
import app.extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EffectStickerSelectionHandler(
    private val scope: CoroutineScope,
    private val activity: EffectVideoActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Log.e("HNV123", "idStickerSelected = $value --- currentSticker: ${activity.stickerView?.id}")

        // An id of -1 while frameBottomTwo is visible first calls onReady.
        if (value == -1 && activity.binding.frameBottomTwo.isVisible) {
            activity.onReady()
        }

        // With no matching child, no sticker stays in edit mode, but stickerView keeps the old
        // one.
        activity.stickerView?.setInEdit(false)
        activity.binding.stickerContainer.children.forEach {
            if (it.id == value) {
                it as StickerView
                it.show()
                activity.stickerView = it
                it.setInEdit(true)
                it.bringToFront()
            }
        }
    }
}
