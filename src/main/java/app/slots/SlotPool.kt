package app.slots

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

/**
 * Thread-safe pool of [AbstractSharedFlowSlot]s.
 *
 * Locking strategy: every mutation of [slots], [cursor], [activeCount] and
 * [countObserver] aswell as every state transition of an individual slot
 * happens under `synchronized(this)`.
 *
 * Continuations resumed by [AbstractSharedFlowSlot.freeLocked] are *returned*
 * rather than resumed inside the lock, so they are invoked outside it.
 */
abstract class SlotPool<S : AbstractSharedFlowSlot<*>> {

    /**
     * Lazily created on the first acquire; after that it is only replaced by a larger copy, never
     * shrunk.
     */
    var slots: Array<S?>? = null

    var activeCount = 0
    var cursor = 0
    var countObserver: SubscriptionCounter? = null

    @Suppress("UNCHECKED_CAST")
    fun acquire(): S {
        val (slot, r) = synchronized(this) {
            var slotsArray = slots
            if (slotsArray == null) {
                slotsArray = createSlotArray()
                slots = slotsArray
            } else if (activeCount >= slotsArray.size) {
                // Doubling once every slot is taken leaves at least one null entry, so the probe
                // below always finds a slot; 4 active in size 4 grows to 8.
                slotsArray = slotsArray.copyOf(slotsArray.size * 2)
                slots = slotsArray
            }

            var g = cursor
            var slot: S
            // probe from the cursor, wrapping around, until a slot can be allocated
            do {
                slot = slotsArray[g] ?: createSlot().also { slotsArray[g] = it }
                if (++g >= slotsArray.size) g = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
            cursor = g
            activeCount++
            Pair(slot, countObserver)
        }
        // The observer is read inside the lock but called outside it, so its callback never runs
        // while the pool lock is held.
        r?.updateCount(1)
        return slot
    }

    /**
     * Releases [slot] back to the pool and resumes the continuations it
     * returned when freed.
     */
    @Suppress("UNCHECKED_CAST")
    fun release(slot: S) {
        val (freed, r) = synchronized(this) {
            activeCount--
            val r = countObserver
            // With no active slots left, the next probe starts again from index 0.
            if (activeCount == 0) cursor = 0
            Pair((slot as AbstractSharedFlowSlot<Any>).freeLocked(this), r)
        }
        // Continuations are resumed only after the lock is released.
        freed.forEach { it?.resume(Unit) }
        r?.updateCount(-1)
    }

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>
}
