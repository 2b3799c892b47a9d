/*
 * Reacts to a tool being picked in EffectVideoActivity. It clears the view model selection, shows
 * the pager page for the tool's type and disables every sticker view. It then re-enables or
 * disables stickers for the sticker and text tools, and animates the pager.
 */
package app.callbacks

import android.util.Log
import app.media.animateTranslateY
import app.datastore.ToolVideoType
import app.ui.binding.EffectVideoBinding
import com.dorvetor.videomaker.activity.EffectVideoActivity
import com.dorvetor.videomaker.model.ToolVideoItem
import com.dorvetor.videomaker.ui.customview.StickerView

/**
 * Handles tool selection for EffectVideoActivity
 */
class EffectToolSelectListener(
    val target: EffectVideoActivity
) : (Any?, Any?) -> Unit {

    override fun invoke(toolItem: Any?, index: Any?) {
        toolItem as ToolVideoItem
        index as Int
        target.viewModel.setSelectedIndex(-1)
        // The when is exhaustive over ToolVideoType, so a new type needs a page here; for example,
        // STICKER opens page 4.
        val pageIndex = when (toolItem.type) {
            ToolVideoType.EFFECT -> 0
            ToolVideoType.MAGIC -> 1
            ToolVideoType.FILTER -> 2
            ToolVideoType.MUSIC -> 3
            ToolVideoType.STICKER -> 4
            ToolVideoType.TEXT -> 5
        }
        val binding = target.binding as EffectVideoBinding
        binding.toolPager.setCurrentItem(pageIndex, false)
        val stickerContainer = (target.binding as EffectVideoBinding).stickerContainer
        for (i in 0 until stickerContainer.childCount) {
            (stickerContainer.getChildAt(i) as StickerView).isEnabled = false
        }
        // The index argument, not toolItem.type, is compared with the enum ordinals, so these
        // calls run only when the position equals that ordinal.
        when (index) {
            ToolVideoType.STICKER.ordinal -> target.updateStickersEnabled()
            ToolVideoType.TEXT.ordinal -> target.disableSelectedStickers()
        }
        with(target.binding as EffectVideoBinding) {
            toolPager.animateTranslateY()
        }
        Log.e("hnv1212112", "onPageSelected: $index")
    }
}
