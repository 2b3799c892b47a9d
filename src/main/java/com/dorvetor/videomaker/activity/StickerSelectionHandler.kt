/*
 * Moves edit mode to the sticker whose view id matches each emitted id. The activity's current
 * selectedSticker leaves edit mode first. The sticker container's children are then scanned, and a
 * matching child is shown, stored as selectedSticker, put into edit mode and brought to the front.
 */
package com.dorvetor.videomaker.activity

import android.util.Log
import app.extensions.show
import com.dorvetor.videomaker.ui.customview.StickerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StickerSelectionHandler<T>(
    private val scope: CoroutineScope,
    private val activity: EditSlideshowActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(activity) {
            val idStickerSelected = value as Int
            Log.e("DEV123", "idStickerSelected = ${idStickerSelected} --- currentSticker: ${selectedSticker?.id}")
            // When no child matches the id, no sticker is left in edit mode, but selectedSticker
            // still refers to the previous one.
            selectedSticker?.setInEdit(false)
            with(binding.stickerContainer) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i) ?: throw IndexOutOfBoundsException()
                    if (child.id == idStickerSelected) {
                        (child as StickerView)?.let {
                            it.show()
                            selectedSticker = it
                            it.setInEdit(true)
                            it.bringToFront()
                        }
                    }
                }
            }
        }
    }
}
