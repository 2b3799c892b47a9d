/*
 * On each emission, shows the sticker views listed for the view model's current position and hides
 * all the others.
 */
package com.dorvetor.videomaker.activity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class StickerVisibilityUpdater(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val activity: EditSlideshowActivity
) : FlowCollector<@kotlin.jvm.JvmSuppressWildcards Int> {
    override suspend fun emit(value: Int) {
        val visibleStickerIds = activity.viewModel.stickersAt(activity.viewModel.currentPosition())
        
        val stickerContainer = activity.binding.stickerContainer
        for (i in 0 until stickerContainer.childCount) {
            // The loop stays within childCount, so a null child would mean the container changed
            // while the loop was running.
            val childView = stickerContainer.getChildAt(i) ?: throw IndexOutOfBoundsException()
            
            // A child stays visible only while a listed sticker carries its id
            val shouldBeVisible = visibleStickerIds.any { it.id == childView.id }
            
            // GONE takes hidden stickers out of layout. For example, listed ids 3 and 7 leave only
            // the children with ids 3 and 7 shown.
            childView.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
        }
    }
}
