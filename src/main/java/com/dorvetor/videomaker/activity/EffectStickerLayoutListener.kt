/*
 * Once the sticker container has a measured size, each StickerView child is fitted to the video
 * surface: keepInsideBounds, then scaleToWidth, both with the surface's width and height.
 */
package com.dorvetor.videomaker.activity

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import com.dorvetor.videomaker.ui.customview.StickerView
import app.ui.binding.EffectVideoBinding

internal class EffectStickerLayoutListener(
    private val layout: FrameLayout,
    private val activity: EffectVideoActivity
) : ViewTreeObserver.OnGlobalLayoutListener
{
    override fun onGlobalLayout()
    {
        // Until the container is measured both sizes read 0, so the fitting waits for positive
        // ones.
        if (layout.measuredHeight > 0 && layout.measuredWidth > 0)
        {
            // Removed first, so the fitting runs only on the first sized layout.
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            
            val surfaceW = (activity.binding as EffectVideoBinding).videoSurface.width
            val surfaceH = (activity.binding as EffectVideoBinding).videoSurface.height
            
            (activity.binding as EffectVideoBinding).stickerContainer.children.forEach { view ->
                val sticker = view as StickerView
                sticker.keepInsideBounds(surfaceW, surfaceH)
                sticker.scaleToWidth(surfaceW, surfaceH)
            }
        }
    }
}
