/*
 * Shows the chosen images as thumbnails, each with a remove button and a long-press listener. The
 * click callback and ItemTouchHelper are supplied by the caller and exposed as plain Java fields.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import app.ui.binding.ItemImageSelectedBinding
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.ImageItem
import java.io.File

class ImageSelectedAdapter(
    @JvmField val onItemClick: (Int) -> Unit,
    @JvmField val dragHelper: ItemTouchHelper
) : BaseListAdapter<ImageItem>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items[position]

        val binding = holder.binding as ItemImageSelectedBinding

        val fileUri = Uri.fromFile(File(data.path))

        // Unlike the picker grid, no size override is applied here. ic_holder shows only while
        // loading.
        Glide.with(binding.imgThumbnail.context)
            .load(fileUri)
            .placeholder(R.drawable.ic_holder)
            .into(binding.imgThumbnail)

        // The remove listener captures the position from bind time.
        binding.imgRemove.setOnClickListener(PositionClickListener(this, position))

        // The long-press listener receives the holder itself rather than a position, together with
        // the binding and this adapter.
        holder.itemView.setOnLongClickListener(
            HapticLongClickListener(binding, this, holder)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = ItemViewHolder(
        ItemImageSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
