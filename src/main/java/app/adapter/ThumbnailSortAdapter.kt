/*
 * Lists slides as thumbnails that can be reordered. Each row loads the slide's image file with
 * Glide, center-cropped, and hides the second image. Long presses are handed to
 * ThumbLongClickListener together with the binding, the adapter and the holder. moveItem lets the
 * base class reorder the list and then records the target position in toPosition.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.databinding.ItemThumbnailSortBinding
import com.dorvetor.videomaker.model.SlideData
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import app.extensions.gone
import java.io.File

class ThumbnailSortAdapter() : BaseListAdapter<SlideData>() {

    /**
     * Stays null here; whoever owns the list must assign it.
     */
    @JvmField var dragHelper: ItemTouchHelper? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val binding = viewHolder.binding as ItemThumbnailSortBinding
        with(binding) {
            val data = items[position]
            val context = firstImage.context
            // The image is loaded from the slide's local file path, and the placeholder shows
            // until it loads.
            Glide.with(context)
                .load(Uri.fromFile(File(data.getImagePath())))
                .centerCrop()
                .placeholder(R.drawable.ic_holder)
                .into(firstImage)
            secondImage.gone()

            viewHolder.itemView.setOnLongClickListener(
                ThumbLongClickListener(
                    binding, this@ThumbnailSortAdapter,
                    viewHolder
                )
            )
        }
    }

    /**
     * cardView, ctlInfoClip, ivType and tv_duration are only checked for existence; only the two
     * thumbnail image views are passed into the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_thumbnail_sort, parent, false)
        // Each required child is looked up in turn; the first missing one is reported by name
        var missingId = R.id.cardView
        if (ViewBindings.findChildViewById<CardView>(view, R.id.cardView) != null) {
            missingId = R.id.ctlInfoClip
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctlInfoClip) != null) {
                missingId = R.id.ivThumb
                val ivThumb = ViewBindings.findChildViewById<ImageView>(view, R.id.ivThumb)
                if (ivThumb != null) {
                    missingId = R.id.ivThumbSelected
                    val ivThumbSelected = ViewBindings.findChildViewById<ImageView>(view, R.id.ivThumbSelected)
                    if (ivThumbSelected != null) {
                        missingId = R.id.ivType
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivType) != null) {
                            missingId = R.id.tv_duration
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_duration) != null) {
                                return ItemViewHolder(
                                    ItemThumbnailSortBinding(view as ConstraintLayout, ivThumb, ivThumbSelected)
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Holds the target of the most recent move and is 0 before any move; moves from 3 to 1 and
     * then from 1 to 2 leave it at 2.
     */
    var toPosition = 0

    /**
     * The base move runs first, and the target is recorded only after it returns.
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        super.moveItem(fromPosition, toPosition)
        this.toPosition = toPosition
    }
}
