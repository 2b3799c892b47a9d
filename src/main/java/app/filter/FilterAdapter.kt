/*
 * A RecyclerView adapter for one flat list that mixes FilterCategory rows and FilterParam rows. A
 * category's filters appear as rows inserted right after it. Each row's view type comes from the
 * class of its item. Binding draws a Glide thumbnail, a name and a selected state taken from
 * selectedCategory and selectedFilter. Clicks are handed, together with this adapter, to
 * CategoryClickListener and FilterClickListener.
 */
package app.filter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities.FilterCategory
import app.entities.FilterParam
import app.filtercache.FilterCacheModel
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R

class FilterAdapter(
    val context: Context,
    val sourceBitmap: Bitmap,
    @JvmField
    val onFilterSelected: (item: FilterCategory, position: Int, adapter: FilterAdapter) -> Unit,
    val onCategorySelected: (item: FilterParam) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds FilterCategory and FilterParam objects in display order. getItemViewType and
     * onBindViewHolder choose a row's behaviour by each element's class.
     */
    @JvmField
    val items = arrayListOf<Any>()
    @JvmField
    var thumbnailPath: String = "file:///android_asset/thumb_filter.jpg"
    @JvmField
    var fallbackBitmap: Bitmap? = null
    @JvmField
    var selectedCategory: FilterCategory? = null
    @JvmField
    var selectedFilter: FilterParam? = null

    override fun getItemCount(): Int = items.size

    /**
     * 1111 must match the check in onCreateViewHolder. Any other item gets 2222 and therefore a
     * category row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is FilterParam) {
            1111
        } else {
            2222
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the holder class and the item class are checked, so a position whose holder and
        // item disagree is left unbound.
        if (holder is CategoryViewHolder && items[position] is FilterCategory) {
            with(holder) {
                val item = items[position] as FilterCategory
                val imageSrc = item.thumbnail

                if (!imageSrc.isNullOrEmpty()) {
                    Glide.with(rootView.context)
                        .load(Uri.parse(item.thumbnail))
                        .into(thumbnailView)

                } else {
                    // Used when the category has no thumbnail string. The fallback order is the
                    // selected filter's bitmapSource, then fallbackBitmap, then sourceBitmap.
                    var bitmap = selectedFilter?.bitmapSource ?: fallbackBitmap ?: sourceBitmap
                    Glide.with(rootView.context).load(bitmap)
                        .into(thumbnailView)
                }
                titleView.text = item.name

                // The first row counts as selected when it is selectedCategory or when no filter
                // is picked at all. Any other row is selected when its filters contain
                // selectedFilter.
                if (position == 0) {
                    titleView.isSelected = selectedCategory == item || selectedFilter == null
                } else {
                    titleView.isSelected =
                        selectedFilter?.let {
                            item.filters?.indexOf(it) != -1
                        } ?: false
                }

                rootView.setOnClickListener {
                    CategoryClickListener(this@FilterAdapter, item).onClick(it)
                }
            }

        } else if (holder is FilterViewHolder && items[position] is FilterParam) {
            with(holder) {
                val filter = items[position] as FilterParam

                val imageView = rootView.findViewById<ImageView>(R.id.imvFilter)
                Log.d("filterlog", "onBind: filter.bitmapSource = ${filter.bitmapSource}")
                Log.d("filterlog", "onBind: imagePath = $thumbnailPath")
                // The model carries the filter's bitmap, the shared thumbnailPath, the filter's
                // name and, in size, the filter's path. Glide receives this object rather than a
                // plain image source.
                Glide.with(context)
                    .load(
                        FilterCacheModel().apply {
                            bitmap = filter.bitmapSource
                            path = thumbnailPath
                            name = filter.name
                            size = filter.path
                        }
                    )
                    .into(imageView)

                rootView.findViewById<TextView>(R.id.tvFilter).text = filter.name
                rootView.findViewById<View>(R.id.imvSelected).visibility =
                    if (selectedFilter!=filter) View.GONE else View.VISIBLE

                rootView.setOnClickListener {
                    FilterClickListener(this@FilterAdapter, filter, this).onClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == 1111) {
            FilterViewHolder(layoutInflater.inflate(R.layout.item_filter, parent, false))
        } else {
            CategoryViewHolder(
                layoutInflater.inflate(
                    R.layout.item_filter_category,
                    parent,
                    false
                )
            )
        }
    }

    inner class FilterViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    inner class CategoryViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val thumbnailView: ImageView = rootView.findViewById(R.id.imvCategory)
        val titleView: TextView = rootView.findViewById(R.id.tvCategory)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun expandCategory(item: FilterCategory) {
        sortItems()

        // If item is not in items after sorting, indexOf gives -1, so index + 1 is 0 and the
        // filters are inserted from position 0.
        val index = items.indexOf(item)
        // A category whose filters are null changes nothing beyond the sortItems call.
        item.filters?.let {
            items.addAll(index + 1, it)
            notifyItemRangeInserted(index + 1, it.size)
        }
    }

    fun sortItems() {
        val filtersIndex = arrayListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is FilterParam) {
                filtersIndex.add(index)
            }
        }
        // Removes every element that FilterItemPredicate matches, then rebinds the whole list
        // because positions can shift.
        items.removeAll(FilterItemPredicate())
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun scrollToSelected(adapter: FilterAdapter) {
            // Returns without any change when no category is selected or the selected category is
            // no longer in items.
            val category = adapter.selectedCategory ?: return
            var index = adapter.items.indexOf(category)

            if (index == -1) {
                return
            }

            // When a filter is selected, only the category's row is refreshed, and only if that
            // filter belongs to the category. When no filter is selected, every row is rebound.
            if (adapter.selectedFilter != null) {
                if (category.filters
                        ?.contains(adapter.selectedFilter) == true
                ) {
                    adapter.notifyItemChanged(index)
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
