/*
 * Reacts to a pick in the effect tool's first list. It smooth-scrolls that list toward the picked
 * position, one step past it when the pick is near either visible edge, and clamps the target to
 * the adapterCategory size. It then has the fragment load the matching category.
 */
package app.editor2

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DualRecyclerBinding

class EffectScrollHandler(private val frag: EffectVideoToolFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        (frag.binding as DualRecyclerBinding).firstRecycler.apply {
            (layoutManager as LinearLayoutManager).apply {
                val totalItemCount = frag.adapterCategory.items.size
                val firstChild = findFirstVisibleItemPosition()
                val lastChild = findLastVisibleItemPosition()
                // E.g. with rows 3..8 visible, index 7 targets 8 and index 4 targets 3.
                val newIndex = when {
                    index >= lastChild - 1 -> index + 1
                    index <= firstChild + 1 -> index - 1
                    else -> index
                }
                val finalIndex = when {
                    newIndex < 0 -> 0
                    newIndex >= totalItemCount -> totalItemCount - 1
                    else -> newIndex
                }
                (frag.binding as DualRecyclerBinding).firstRecycler.smoothScrollToPosition(finalIndex)
            }
        }
        frag.selectAnimType(index)
    }
}
