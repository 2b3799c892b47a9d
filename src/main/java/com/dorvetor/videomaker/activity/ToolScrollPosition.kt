/*
 * Smooth-scrolls the tools list toward each emitted item position. The position is first shifted
 * one step past a visible edge, using the layout manager's first and last visible items. It is
 * then clamped to the adapter's item range.
 */
package com.dorvetor.videomaker.activity

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ToolScrollPosition<T>(
    private val scope: CoroutineScope,
    private val activity: EditSlideshowActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var positionScroll = value as Int
        with(activity) {
            val layoutManager = binding.rvTools.layoutManager as LinearLayoutManager
            val itemCount = toolAdapter.items.size
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Step one item past a visible edge so the neighbouring tool comes into view
            positionScroll = when {
                // This check runs first, so a position near both edges moves forward. For example,
                // with items 2..7 visible, position 6 satisfies 6 >= 6 and becomes 7.
                positionScroll >= lastVisible - 1 -> positionScroll + 1
                // With items 2..7 visible, position 3 satisfies 3 <= 3 and becomes 2.
                positionScroll <= firstVisible + 1 -> positionScroll - 1
                else -> positionScroll
            }
            // Keeps the target within 0..itemCount-1. For example, position 0 near the start steps
            // to -1 and is clamped back to 0, and in a list of 10 items a step to 10 becomes 9.
            positionScroll = when {
                positionScroll < 0 -> 0
                positionScroll >= itemCount -> itemCount - 1
                else -> positionScroll
            }
            binding.rvTools.smoothScrollToPosition(positionScroll)
        }
    }
}
