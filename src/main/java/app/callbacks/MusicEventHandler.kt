/*
 * Dispatches a selection callback by id. With 0, MusicActivity refreshes its time labels. With 1,
 * CustomAnimEffectFragment selects a category and scrolls its category list. Any other id pages a
 * PickStickerFragment's sticker pager. data must be a Long for id 0 and an Int for the other ids.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.effect.CustomAnimEffectFragment
import app.editor2.PickStickerFragment
import app.ui.binding.CustomAnimEffectBinding
import app.ui.binding.FragmentPickStickerBinding
import com.dorvetor.videomaker.activity.MusicActivity

/**
 * Callbacks for MusicActivity, CustomAnimEffectFragment and PickStickerFragment, selected by id.
 */
class MusicEventHandler(
    val id: Int,
    val target: Any
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (id) {
            0 -> handleMusicCategorySelection(data as Long)
            1 -> handleEffectCategorySelection(data)
            else -> handleStickerCategorySelection(data)
        }
    }

    private fun handleMusicCategorySelection(selectedCategoryId: Long) {
        val activity = target as MusicActivity
        activity.updateTimeLabels()
    }

    private fun handleEffectCategorySelection(value: Any?) {
        val fragment = target as CustomAnimEffectFragment
        value as Int
        fragment.selectCategory(value)
        val binding = fragment.binding as CustomAnimEffectBinding
        val layoutManager = binding.rvCategory.layoutManager as LinearLayoutManager
        val selectedIndex = value
        val categoryCount = fragment.adapterCategory.items.size
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // Near either edge, scroll one item further so the neighbour becomes visible
        val targetIndex = when {
            // For example, with items 3 to 8 visible, selecting 7 scrolls to 8 and selecting 4
            // scrolls to 3. The checks run in this order, so an index matching both edges moves
            // forward.
            selectedIndex >= lastVisible - 1 -> selectedIndex + 1
            selectedIndex <= firstVisible + 1 -> selectedIndex - 1
            else -> selectedIndex
        }
        // Keeps the target inside the list; for example, 9 in a list of 9 categories becomes 8,
        // and -1 becomes 0.
        val safeIndex = if (targetIndex < 0) {
            0
        } else if (targetIndex >= categoryCount) {
            categoryCount - 1
        } else {
            targetIndex
        }
        (fragment.binding as CustomAnimEffectBinding).rvCategory.smoothScrollToPosition(safeIndex)
    }

    private fun handleStickerCategorySelection(value: Any?) {
        val fragment = target as PickStickerFragment
        // The category index is used directly as the pager page.
        value as Int
        (fragment.binding as FragmentPickStickerBinding).stickerPager.currentItem = value
    }
}
