package app.adapter

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import app.ui.binding.ItemTemplateTextBinding
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.model.TextTemplateInfo

/**
 * Binds a list of text templates, each shown as a thumbnail loaded from its thumb string, with a
 * check mark on the row at selectedPosition. Each row gets a click listener built from its item
 * and bind-time position.
 */
class TextTemplateAdapter : BaseListAdapter<TextTemplateInfo>() {

    /**
     * Compared against the row index at bind time. The default of 0 marks the first row until
     * changed, and moving the mark needs the old and new rows rebound.
     */
    @JvmField
    var selectedPosition: Int = 0
    var onTemplateClick: ((TextTemplateInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items[position]

        val binding = holder.binding as ItemTemplateTextBinding
        binding.ivSelected.visibility =
            if (selectedPosition == position) View.VISIBLE else View.GONE
        // thumb is parsed as a URI string as-is, so any scheme must already be part of it.
        val fullPath = data.thumb
        Glide.with(binding.ivTemplate.context)
            .load(Uri.parse(fullPath))
            .into(binding.ivTemplate)
        Log.e("AAAAA", "loadImageFromAsset: file:///android_asset/$fullPath")
        // The listener captures the item and the position from this bind.
        holder.itemView.setOnClickListener(
            TemplateClickListener(this, data, position)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = ItemViewHolder(
        ItemTemplateTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
