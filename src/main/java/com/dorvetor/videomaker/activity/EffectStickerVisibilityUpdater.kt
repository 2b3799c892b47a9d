/*
 * On each emission, shows only the stickers that getStickersAt returns for the view model's
 * currentTimeVideo: every stickerContainer child whose view id matches one of them is VISIBLE, the
 * rest GONE.
 */
package com.dorvetor.videomaker.activity

import android.view.View
import app.ui.binding.EffectVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class EffectStickerVisibilityUpdater<T>(
    private val scope: CoroutineScope,
    private val activity: EffectVideoActivity
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        val currentTime = (value as Number).toInt()
        val stickers = activity.viewModel.getStickersAt(
            activity.viewModel.currentTimeVideo.value.toLong().toInt()
        )
        val layout = (activity.binding as EffectVideoBinding).stickerContainer
        
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i) ?: throw IndexOutOfBoundsException()
            val info = stickers.find { it.id == view.id }
            // For example, if stickers 3 and 5 come back, children 3 and 5 show and all others
            // hide.
            view.visibility = if (info != null) View.VISIBLE else View.GONE
        }
    }
}
