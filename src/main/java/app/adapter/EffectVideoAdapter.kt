/*
 * Shows one selectable thumbnail row for each ListItem constant, used to pick a video effect, and
 * passes each tap to the listener given at construction. The constructor fills the list with every
 * constant in declaration order, so row n holds the nth constant, and binding relies on that when
 * it builds the asset name from ListItem.values()[position]. changeSelectedType moves the
 * highlight by refreshing only the old and new rows, and binding reads selectedType to pick the
 * tint and border.
 */
package app.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.editor2.EffectSelectListener
import app.extensions.setImageTintRes
import app.media.setDebouncedRootClickListener
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import app.ui.binding.ItemEffectVideoBinding
import effects.ListItem

class EffectVideoAdapter(
    context: Context,
    fragment: EffectSelectListener
) : BaseListAdapter<ListItem>() {

    /**
     * The highlighted constant. Each bind compares its row's item to this value, so changing it
     * without notifying rows leaves stale highlights.
     */
    var selectedType = ListItem.DEFAULT
    @JvmField // ItemClickListener (the Java form of the row click) reads it as a field
    val onItemClick: (Int, ListItem) -> Unit = fragment

    init {
        // Declaration order becomes row order. Row 0 is always drawn as the "none" choice,
        // whatever constant comes first.
        replaceItems(ListItem.values().toMutableList() as ArrayList<ListItem>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = ItemEffectVideoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(itemView)
    }

    fun changeSelectedType(newType: ListItem) {
        // Both indexes are looked up before selectedType changes. A type that is not in the list
        // gives -1, and its row is skipped.
        val oldIndex = items.indexOf(selectedType)
        val newIndex = items.indexOf(newType)
        selectedType = newType
        if (oldIndex >= 0)
            notifyItemChanged(oldIndex)
        if (newIndex >= 0)
            notifyItemChanged(newIndex)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = items[position]
        (holder.binding as ItemEffectVideoBinding).apply {
            // The label is the row position, not anything read from the item.
            number.text = "$position"
            val iconColor = if (selectedType == item) {
                R.color.primaryColor
            } else {
                R.color.gray
            }
            // Row 0 gets the "none" icon, tinted by selection, on a white background.
            if (position == 0) {
                Glide.with(effect)
                    .load(R.drawable.ic_none)
                    .into(effect)
                effect.setImageTintRes(iconColor)
                effect.setBackgroundResource(R.color.white)
            } else {
                // The tint and background are cleared because a recycled view may still carry them
                // from row 0.
                effect.colorFilter = null
                effect.setBackgroundResource(0)
                val effectValue = ListItem.values()[position].name.lowercase()
                val imageUrl = "file:///android_asset/video/effect/$effectValue.jpg"
                Glide.with(effect.context)
                    .load(Uri.parse(imageUrl)) // Glide can handle the asset file path
                    .into(effect)
                Log.e("AAAAA", "loadImageFromAsset: file:///android_asset/$imageUrl")
            }

            border.setBackgroundResource(
                if (selectedType == item) R.drawable.border_bg_active else R.drawable.border_bg_white
            )

            // The position and item are captured at bind time, so the callback reports the row as
            // it was when last bound.
            setDebouncedRootClickListener {
                onItemClick(position, item)
            }

        }
    }
}
