package app.export

import com.dorvetor.videomaker.model.AnimItem

/**
 * Which animated effect runs when, for an export with several: [items] take turns, item i from
 * [indices][i] ms on. [count] is the time of the next switch, [index] the time of the last one.
 */
class SlideTiming(private val items: List<AnimItem>, private val indices: List<Int>) {
    @JvmField var count = 0
    @JvmField var index = 0

    /** The item that runs at [timeMs], or null before the first one starts. */
    fun getItemAt(timeMs: Int): AnimItem? {
        var found: AnimItem? = null
        for (i in items.indices) if (i < indices.size && indices[i] <= timeMs) found = items[i]
        return found
    }

    /** Moves [count] to the first switch after [timeMs] (Int.MAX_VALUE when none is left). */
    fun update(timeMs: Int) {
        count = indices.firstOrNull { it > timeMs } ?: Int.MAX_VALUE
    }
}
