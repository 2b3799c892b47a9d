package app.callbacks

import android.util.Log
// [not in the build yet] import android.view.View
import app.media.animateTranslateY
// [not in the build yet] import app.extensions.showRoot
// [not in the build yet] import app.editor.LabelTextFragment
import tools.ToolType
import app.ui.binding.EditSlideshowBinding
// [not in the build yet] import app.ui.binding.FragmentEditLabelTextBinding
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.model.TextPickerColor
import com.dorvetor.videomaker.model.ToolItem
// [not in the build yet] import com.dorvetor.videomaker.ui.customview.StickerView

/**
 * Handles tool selection events for EditSlideshowActivity and color selection for LabelTextFragment
 */
class ToolSelectListener(
    val id: Int,
    val target: Any
) : (Any?, Any?) -> Unit {

    /**
     * id 0 expects a ToolItem and an Int on an EditSlideshowActivity. Other ids expect a
     * TextPickerColor and an Int on a LabelTextFragment.
     */
    override fun invoke(type: Any?, index: Any?) {
        when (id) {
            0 -> handleEditSlideshow(type as ToolItem, index as Int)
            else -> handleTextColorSelect(type as TextPickerColor, index as Int)
        }
    }

    private fun handleEditSlideshow(toolItem: ToolItem, value: Int) {
        val activity = target as EditSlideshowActivity
// [not in the build yet]         // Each tool change clears the selected index to -1.
// [not in the build yet]         activity.viewModel.setSelectedIndex(-1)
        // The when is exhaustive, so a new ToolType fails to compile until it gets a page. Pages 0
        // to 8 must match the toolPager order.
        val pageIndex = when (toolItem.type) {
            ToolType.TRANSITION -> 0
            ToolType.MUSIC -> 1
            ToolType.EFFECT -> 2
            ToolType.DURATION -> 3
            ToolType.FRAME -> 4
            ToolType.RATIO -> 5
            ToolType.STICKER -> 6
            ToolType.TEXT -> 7
            ToolType.EDIT_CLIP -> 8
        }
        activity.viewModel.toolIndex.value = pageIndex
        val binding = activity.binding as EditSlideshowBinding
        // false jumps straight to the page with no smooth scroll.
        binding.toolPager.setCurrentItem(pageIndex, false)
// [not in the build yet]         val stickerContainer = (activity.binding as EditSlideshowBinding).stickerContainer
// [not in the build yet]         // Every sticker is disabled first, and every child must be a StickerView.
// [not in the build yet]         for (i in 0 until stickerContainer.childCount) {
// [not in the build yet]             (stickerContainer.getChildAt(i) as StickerView).isEnabled = false
// [not in the build yet]         }
// [not in the build yet]         // value is compared with ordinals, so only the STICKER and TEXT positions call back into
// [not in the build yet]         // the activity. Other tools leave all stickers disabled.
// [not in the build yet]         when (value) {
// [not in the build yet]             ToolType.STICKER.ordinal -> activity.enableStickersWithInfo()
// [not in the build yet]             ToolType.TEXT.ordinal -> activity.disableStickersWithInfo()
// [not in the build yet]         }
        with(activity.binding as EditSlideshowBinding) {
            toolPager.animateTranslateY()
        }
        Log.e("hnv1212112", "onPageSelected: $value")
    }

    private fun handleTextColorSelect(textPickerColor: TextPickerColor, index: Int) {
// [not in the build yet]         val fragment = target as LabelTextFragment
// [not in the build yet]         // A colour with no from value clears both shadow colours and hides the seekbar. INVISIBLE
// [not in the build yet]         // keeps its layout space.
// [not in the build yet]         if (textPickerColor.from == null) {
// [not in the build yet]             fragment.defaultShadowA = null
// [not in the build yet]             fragment.defaultShadowB = null
// [not in the build yet]             (fragment.binding as FragmentEditLabelTextBinding).includeSeekbar.root.visibility = View.INVISIBLE
// [not in the build yet]         } else {
// [not in the build yet]             fragment.defaultShadowA = textPickerColor.from.toString()
// [not in the build yet]             fragment.defaultShadowB = textPickerColor.to.toString()
// [not in the build yet]             (fragment.binding as FragmentEditLabelTextBinding).includeSeekbar.showRoot()
// [not in the build yet]         }
// [not in the build yet]         // The shape colours are read back after the defaults change, so the label follows the
// [not in the build yet]         // latest pick.
// [not in the build yet]         val shadowFrom = fragment.defaultShadowA
// [not in the build yet]         val labelParameter = fragment.labelParameter
// [not in the build yet]         labelParameter.setShapeFromColor(shadowFrom)
// [not in the build yet]         labelParameter.setShapeToColor(fragment.defaultShadowB)
// [not in the build yet]         fragment.selectedColorIndex = index
// [not in the build yet]         // With no textStickerData, only the preview reload runs.
// [not in the build yet]         fragment.textStickerData?.setLabelColor(labelParameter.getShapeFromColor())
// [not in the build yet]         fragment.stickerViewModel.loadPreviewStickerText()
    }
}
