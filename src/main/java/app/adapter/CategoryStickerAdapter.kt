package app.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.videomaker.model.CategoryStickerItem
import download.DownloadState

/**
 * The sticker picker's category row: one cell per sticker page (the same order as the pager), each
 * showing the page number and whether the page is on disk (its CategoryStickerItem's isDownload). A
 * tap reports the page index.
 */
class CategoryStickerAdapter(private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<CategoryStickerAdapter.CategoryHolder>() {

    /** One category per page, its id the page index; page 0 is bundled. */
    val items = ArrayList<CategoryStickerItem>().apply {
        repeat(PAGE_COUNT) { add(CategoryStickerItem(it, "", "", "", false)) }
    }

    var selectedIndex = 0

    /** Only DOWNLOADED counts as on disk; a download under way or failed still shows the arrow. */
    fun setDownloadState(index: Int, state: DownloadState) {
        if (index !in items.indices) return
        val item = items[index]
        items[index] = CategoryStickerItem(item.id, item.name, item.logoUrlThumbnail, item.localPath, state == DownloadState.DOWNLOADED)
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
        cell.text = if (items[position].isDownload) "${position + 1}" else "${position + 1} \u2193"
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
