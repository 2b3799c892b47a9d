/*
 * Shows slide thumbnails in a list and marks one of them with an active border. onCreateViewHolder
 * inflates the row and checks each required child view in turn, so a missing one fails with its
 * resource name. onBindViewHolder loads the slide image from its file path with Glide and picks
 * the border by comparing the row position with selectedPosition. A click only reports the bound
 * position to onItemClick, so the highlight moves only when the caller calls setSelectedPosition.
 */
package app.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageBorderBinding as ItemThumbEditImageBinding
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.SlideData
import java.io.File

class EditThumbAdapter(
    val onItemClick: (Int) -> Unit,
) : BaseListAdapter<SlideData>() {

    /**
     * -1 means no row is highlighted, so every row gets the white border.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thumb_edit_image, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.ivEditSelected
        val ivEditSelected = ViewBindings.findChildViewById(view, R.id.ivEditSelected) as ImageView?
        if (ivEditSelected != null) {
            // The reported id moves forward only after the previous view is found, so the
            // exception names the first view that is absent.
            missingId = R.id.ivImage
            val ivImage = ViewBindings.findChildViewById(view, R.id.ivImage) as ImageView?
            if (ivImage != null) {
                val binding = ItemThumbEditImageBinding(view as ConstraintLayout, ivEditSelected, ivImage)
                return ItemViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding as ItemThumbEditImageBinding

        // Only the row whose position equals selectedPosition gets the active border; all others
        // get the white one.
        binding.ivEditSelected.setBackgroundResource(if (selectedPosition == position) R.drawable.border_bg_active else R.drawable.border_bg_white)

        // Reports the position captured at bind time, not the holder's current adapter position.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(position)
        }

        with(binding.ivImage) {
            Glide.with(context)
                .load(Uri.fromFile(File(item.imagePath)))
                .centerCrop()
                .placeholder(R.drawable.ic_holder)
                .into(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        // Both the old and the new row are redrawn so only one shows the active border. For
        // example, moving from 2 to 5 calls notifyItemChanged(2) and then notifyItemChanged(5),
        // while passing -1 only redraws the old row.
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition >= 0) notifyItemChanged(oldPosition) // Cập nhật item cũ
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition) // Cập nhật item mới
    }
}
