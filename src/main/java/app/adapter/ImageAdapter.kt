/*
 * Backs a grid of local image files in which each cell shows a downscaled thumbnail and a
 * two-digit count of how often that image appears in the current selection. The host supplies two
 * callbacks. The expand button passes the thumbnail view and the file path, and a tap on the cell
 * passes the bind-time position and the item. applySelection recomputes the counts, diffs the
 * result against the current list and swaps it in. Payload binds carrying a "count" key then
 * redraw only the counter and overlay.
 */
package app.adapter

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.extensions.getDimensionPixels
import app.media.ImageItemDiffCallback
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import app.ui.binding.ItemImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.ImageItem
import java.io.File

class ImageAdapter(
    val onPreviewClick: (View, String) -> Unit,
    val onSelectClick: (Int, ImageItem) -> Unit
) : BaseListAdapter<ImageItem>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items[position]

        val binding = holder.binding as ItemImageBinding

        val context = binding.root.context

        // A new spinner drawable is built and started on every bind. It is shown as the Glide
        // placeholder until the file decodes.
        val circularProgressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = getDimensionPixels(R.dimen.dimen3, context)
            centerRadius = getDimensionPixels(R.dimen.dimen20, context)
            setColorSchemeColors(Color.parseColor("#979797"))
            start()
        }

        val fileUri = Uri.fromFile(File(data.path))
        // override(200, 200) makes Glide decode to a 200x200 target rather than the full file
        // size. A missing or unreadable file shows ic_holder instead.
        Glide.with(binding.imgThumbnail)
            .load(fileUri)
            .apply(RequestOptions().override(200, 200))
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_holder)
            .into(binding.imgThumbnail)

        binding.imgExtend.setOnClickListener(SelectImageClickListener(this, binding, data))

        val numberSelected = data.countSelected

        binding.viewOverlay.visibility = if (numberSelected > 0) View.VISIBLE else View.GONE
        // %02d pads the count to two digits, so 3 becomes "03" and 12 stays "12". At 0 the overlay
        // is hidden.
        binding.txtNumberChoose.text = String.format("%02d", numberSelected)

        binding.layoutItem.setOnClickListener(PreviewClickListener(this, position, data))
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload the whole cell, thumbnail included, is rebound. Otherwise only the first
        // payload is read, and it must be a Bundle or the cast throws.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0] as Bundle
            // Only the "count" key is acted on; other keys are ignored. It refreshes the overlay
            // and counter from items without reloading the thumbnail.
            payload.keySet().forEach { key ->
                when (key) {
                    "count" -> {
                        val data = items[position]
                        val binding = holder.binding as ItemImageBinding

                        val numberSelected = data.countSelected

                        binding.viewOverlay.visibility =
                            if (numberSelected > 0) View.VISIBLE else View.GONE
                        binding.txtNumberChoose.text = String.format("%02d", numberSelected)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = ItemViewHolder(
        ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun applySelection(listSelected: ArrayList<ImageItem>) {
        // Counts are set on the results of clone() rather than on the entries of items, which the
        // diff callback still receives as the old list.
        val newList = items.mapTo(ArrayList<ImageItem>()) { i -> i.clone() }

        for (image in newList) {
            // Matching is by path, so an image chosen more than once gets its repeat count. For
            // example, selection paths [a, b, a] give a the count 2, b the count 1 and every other
            // item 0.
            val countSelected = listSelected.filter { i -> i.path == image.path }
            image.countSelected = countSelected.size
        }

        val diffCallback = ImageItemDiffCallback(items, newList)
        // The diff runs on the calling thread, and its notifications are sent before items is
        // replaced. The rows it marks are rebound on a later layout pass, so they read the new
        // contents.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newList)
    }

    /** The thumbnail's expand button opens the full preview, passing the thumbnail for the shared-element transition. */
    private class SelectImageClickListener(
        val adapter: ImageAdapter,
        private val binding: ItemImageBinding,
        private val item: ImageItem,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.onPreviewClick.invoke(binding.imgThumbnail, item.path)
        }
    }

    /** A tap on the item adds it to the selection; the position is the one from bind time. */
    private class PreviewClickListener(
        val adapter: ImageAdapter,
        private val position: Int,
        private val item: ImageItem,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.onSelectClick.invoke(position, item)
        }
    }
}
