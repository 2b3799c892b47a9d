/*
 * Lists every FilterType as a thumbnail grid for picking a video filter. The items come from
 * FilterType.values() in declaration order, and thumbnail asset paths are built from the row
 * position in that same order, so the two must stay aligned. The current choice is kept in
 * selectedType, which starts as none. A click notifies the owner, then moves the highlight and
 * redraws only the old and new rows.
 */
package app.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.editor2.FilterSelectHandler
import app.extensions.setImageTintRes
import effects.FilterType
import app.media.setDebouncedRootClickListener
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import app.ui.binding.ItemEffectVideoBinding

class FilterAdapter(
    context: Context,
    private val onFilterSelected: FilterSelectHandler
) : BaseListAdapter<FilterType>() {

    private var selectedType: FilterType = FilterType.none

    init {
        replaceItems(FilterType.values().toMutableList() as ArrayList<FilterType>)
    }

    fun setSelectedType(newType: FilterType) {
        // indexOf returns -1 for a type that is not in the list, and the guards below skip
        // notifying for it. Selecting the type that is already selected redraws that one row
        // twice.
        val lastSelect = items.indexOf(this.selectedType)
        val currentSelect = items.indexOf(newType)
        this.selectedType = newType
        if (lastSelect >= 0) notifyItemChanged(lastSelect)
        if (currentSelect >= 0) notifyItemChanged(currentSelect)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemEffectVideoBinding.inflate(from, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val filterType = items[position]
        val itemBinding = (holder as ItemViewHolder).binding as ItemEffectVideoBinding

        itemBinding.number.text = position.toString()

        val backgroundRes: Int
        // The first row shows a bundled icon, tinted by selection, on a white background instead
        // of an asset preview.
        if (position == 0) {
            Glide.with(itemBinding.effect).load(R.drawable.ic_none).into(itemBinding.effect)
            itemBinding.effect
                .setImageTintRes(if (selectedType == filterType) R.color.primaryColor else R.color.gray)
            backgroundRes = R.color.white
        } else {
            // Rows are recycled, so the tint set on the first row is cleared before an asset image
            // is shown.
            itemBinding.effect.colorFilter = null
            val assetPath = buildAssetPath(position)
            itemBinding.effect.loadImageFromAsset(assetPath)
            backgroundRes = R.color.davy_s_grey
        }
        itemBinding.effect.setBackgroundResource(backgroundRes)

        val borderDrawable = if (selectedType == filterType) R.drawable.border_bg_active
        else R.drawable.border_bg_white
        itemBinding.border.setBackgroundResource(borderDrawable)

        itemBinding.setDebouncedRootClickListener(FilterClickListener(this, position, filterType))
    }

    private class FilterClickListener(
        val adapter: FilterAdapter,
        private val position: Int,
        val filterType: FilterType
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            adapter.apply {
                // The owner is told first, so its handler runs while selectedType still holds the
                // previous filter.
                onFilterSelected(position, filterType)
                setSelectedType(filterType)
            }
        }

    }

    private fun buildAssetPath(position: Int) =
        "file:///android_asset/video/filter/${FilterType.values()[position].name}.jpg"

    private fun ImageView.loadImageFromAsset(path: String) {
        Glide.with(context)
            .load(Uri.parse(path))
            .into(this)
        Log.e("AAAAA", "loadImageFromAsset: file:///android_asset/$path")
    }
}
