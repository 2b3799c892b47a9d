/*
 * Handles two callbacks chosen by id. With 0, EditSlideshowActivity records the chosen tool, shows
 * the pager page for its type and disables each sticker view. It then enables or disables stickers
 * for the sticker and text tools and animates the pager. Any other id applies a TextPickerColor to
 * a LabelTextFragment: it stores or clears the two shadow colours, shows or hides the seek bar,
 * and refreshes the label colour and the preview.
 */
package app.callbacks

import android.util.Log
import android.view.View
import app.media.animateTranslateY
import app.extensions.showRoot
import app.editor.LabelTextFragment
import tools.ToolType
import app.ui.binding.EditSlideshowBinding
import app.ui.binding.FragmentEditLabelTextBinding
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.model.TextPickerColor
import com.dorvetor.videomaker.model.ToolItem
import com.dorvetor.videomaker.ui.customview.StickerView

/**
 * Handles tool selection events for EditSlideshowActivity and color selection for LabelTextFragment
 */
class ToolSelectListener(
    val id: Int,
    val target: Any
) : (Any?, Any?) -> Unit {

    override fun invoke(type: Any?, index: Any?) {
        when (id) {
            0 -> handleEditSlideshow(type as ToolItem, index as Int)
            else -> handleTextColorSelect(type as TextPickerColor, index as Int)
        }
    }

    private fun handleEditSlideshow(toolItem: ToolItem, value: Int) {
        val activity = target as EditSlideshowActivity
        // selectedTool holds the list position, and the view model selection is cleared to -1
        // right after.
        activity.viewModel.selectedTool.value = value
        activity.viewModel.setSelectedIndex(-1)
        // Exhaustive over ToolType; for example, DURATION opens page 3.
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
        val binding = activity.binding as EditSlideshowBinding
        binding.toolPager.setCurrentItem(pageIndex, false)
        val stickerContainer = (activity.binding as EditSlideshowBinding).stickerContainer
        for (i in 0 until stickerContainer.childCount) {
            (stickerContainer.getChildAt(i) as StickerView).isEnabled = false
        }
        // The position is matched against enum ordinals, so these calls run only when it equals
        // the ordinal of STICKER or TEXT.
        when (value) {
            ToolType.STICKER.ordinal -> activity.enableStickersWithInfo()
            ToolType.TEXT.ordinal -> activity.disableStickersWithInfo()
        }
        with(activity.binding as EditSlideshowBinding) {
            toolPager.animateTranslateY()
        }
        Log.e("hnv1212112", "onPageSelected: $value")
    }

    private fun handleTextColorSelect(textPickerColor: TextPickerColor, index: Int) {
        val fragment = target as LabelTextFragment
        // A colour without from clears both shadows. The seek bar is then hidden with INVISIBLE,
        // so it keeps its space.
        if (textPickerColor.from == null) {
            fragment.defaultShadowA = null
            fragment.defaultShadowB = null
            (fragment.binding as FragmentEditLabelTextBinding).includeSeekbar.root.visibility = View.INVISIBLE
        } else {
            // Both colours are stored as strings through toString and handed to labelParameter in
            // that form.
            fragment.defaultShadowA = textPickerColor.from.toString()
            fragment.defaultShadowB = textPickerColor.to.toString()
            (fragment.binding as FragmentEditLabelTextBinding).includeSeekbar.showRoot()
        }
        val shadowFrom = fragment.defaultShadowA
        val labelParameter = fragment.labelParameter
        labelParameter.setShapeFromColor(shadowFrom)
        labelParameter.setShapeToColor(fragment.defaultShadowB)
        fragment.selectedColorIndex = index
        // The label colour is read back from labelParameter, not from the picked colour. The
        // preview reloads only after every parameter is set.
        fragment.textStickerData?.setLabelColor(labelParameter.getShapeFromColor())
        fragment.stickerViewModel.loadPreviewStickerText()
    }
}
