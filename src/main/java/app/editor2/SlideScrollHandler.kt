/*
 * Reacts to a pick in the frame tool's list. It first has the fragment select that page, then
 * smooth-scrolls the same list toward the pick, one step further when the pick is near either
 * visible edge. The target stays within the adapterCategory size.
 */
package app.editor2

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FrameToolBinding

class SlideScrollHandler(private val frag: FrameToolFragment) : ((Int) -> Unit) {
    override fun invoke(index: Int) {
        frag.selectPage(index)
        (frag.binding as FrameToolBinding).recyclerView.apply {
            (layoutManager as LinearLayoutManager).apply {
                val totalItemCount = frag.adapterCategory.items.size
                val firstChild = findFirstVisibleItemPosition()
                val lastChild = findLastVisibleItemPosition()
                val newIndex = when {
                    index >= lastChild - 1 -> index + 1
                    index <= firstChild + 1 -> index - 1
                    else -> index
                }
                // With 6 items, picking a visible item 5 aims at 6, which is clamped back to 5.
                val finalIndex = when {
                    newIndex < 0 -> 0
                    newIndex >= totalItemCount -> totalItemCount - 1
                    else -> newIndex
                }
                (frag.binding as FrameToolBinding).recyclerView.smoothScrollToPosition(finalIndex)
            }
        }
    }
}
