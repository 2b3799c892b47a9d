/*
 * Once the slide surface has a nonzero measured size, fits each sticker to the preview container's
 * width and height.
 */
package com.dorvetor.videomaker.activity

import android.view.ViewTreeObserver
import androidx.core.view.iterator
import com.dorvetor.videomaker.renderer.SlideSurfaceView
import com.dorvetor.videomaker.ui.customview.StickerView

internal class StickerLayoutListener(
    private val view: SlideSurfaceView,
    private val activity: EditSlideshowActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredHeight > 0 && view.measuredWidth > 0) {
            // Unregistering first makes this a one-shot pass, while layouts with zero width or
            // height keep the listener waiting.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            for (child in activity.binding.stickerContainer) {
                // Every child of the sticker container must be a StickerView, or this cast throws.
                val stickerView = child as StickerView
                val width = activity.binding.previewContainer.width
                val height = activity.binding.previewContainer.height
                stickerView.keepInsideBounds(width, height)
                stickerView.scaleToWidth(width, height)
            }
        }
    }
}
