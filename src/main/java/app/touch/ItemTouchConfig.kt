package app.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for the thumbnail lists: [onMove] gets (from, to) for every step of a drag and
 * [onMoveEnd] runs once the dragged item is dropped. Drags start from the adapters' long-click
 * (ItemTouchHelper.startDrag), not from the helper's own long-press; swiping is off.
 */
class ItemTouchConfig : ItemTouchHelper.Callback() {
    @JvmField var onMove: ((Int, Int) -> Unit)? = null
    @JvmField var onMoveEnd: (() -> Unit)? = null

    /** The names CustomAnimEffectFragment gives [onMove] and [onMoveEnd]. */
    var onItemMoved: ((Int, Int) -> Unit)?
        get() = onMove
        set(value) { onMove = value }
    var onMoveFinished: (() -> Unit)?
        get() = onMoveEnd
        set(value) { onMoveEnd = value }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        onMove?.invoke(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun isLongPressDragEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onMoveEnd?.invoke()
    }
}
