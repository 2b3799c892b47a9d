package app.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import download.DownloadState

/**
 * The sticker picker's category row: one cell per sticker page (the same order as the pager), each
 * showing the page number and whether the page is on disk. A tap reports the page index.
 */
class CategoryStickerAdapter(private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<CategoryStickerAdapter.CategoryHolder>() {

    /** The download state of each page; page 0 is bundled. */
    val items = ArrayList<DownloadState>().apply { repeat(PAGE_COUNT) { add(DownloadState.NOT_DOWNLOAD) } }

    var selectedIndex = 0

    fun setDownloadState(index: Int, state: DownloadState) {
        if (index !in items.indices) return
        items[index] = state
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val density = parent.resources.displayMetrics.density
        val cell = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams((56 * density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }
        return CategoryHolder(cell)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val cell = holder.itemView as TextView
        // A page still to download shows an arrow after its number.
        cell.text = if (items[position] == DownloadState.DOWNLOADED) "${position + 1}" else "${position + 1} \u2193"
        cell.setTextColor(if (position == selectedIndex) Color.YELLOW else Color.WHITE)
        cell.setOnClickListener {
            val previous = selectedIndex
            selectedIndex = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedIndex)
            onClick(selectedIndex)
        }
    }

    class CategoryHolder(view: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        /** PickStickerFragment builds ten sticker pages. */
        const val PAGE_COUNT = 10
    }
}
