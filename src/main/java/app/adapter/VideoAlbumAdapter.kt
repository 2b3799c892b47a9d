/*
 * Shows video albums with a cover taken from the first video, the album name and a video count,
 * and highlights the album held in selectedAlbum. The adapter only reads selectedAlbum. A click
 * forwards the position and album to onAlbumClick, and the owner updates the highlight.
 */
package app.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AlbumPickHandler
import app.extensions.setTextColorRes
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import app.ui.binding.ItemAlbumBinding
import com.dorvetor.videomaker.model.VideoAlbum
import java.io.File

class VideoAlbumAdapter(private val onAlbumClick: AlbumPickHandler) :
    BaseListAdapter<VideoAlbum>() {

    @JvmField
    var selectedAlbum: VideoAlbum? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return ItemViewHolder(inflate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]

        val itemViewHolder = (holder as ItemViewHolder).binding as ItemAlbumBinding
        val ctx = itemViewHolder.thumbnail.context

        // Set details
        val imageView = itemViewHolder.thumbnail
        // Empty albums show the placeholder cover; index 0 is read only when the list has items.
        if (item.listVideoItem.isEmpty()) {
            // Clearing the Glide request first stops a load started earlier for this recycled view
            // from later replacing the placeholder.
            Glide.with(imageView.context).clear(imageView)
            imageView.setImageResource(R.drawable.ic_holder)
        } else {
            val path = item.listVideoItem[0].path!!
            val uri = Uri.fromFile(File(path))
            Glide.with(imageView.context)
                .load(uri)
                .placeholder(R.drawable.ic_holder) // Image from drawable
                .into(imageView)
        }

        // Albums are compared with equals, so an equal but distinct VideoAlbum object is also
        // highlighted.
        val isSelected = item == selectedAlbum
        val count = itemViewHolder.count
        val name = itemViewHolder.name
        if (isSelected) {
            name.setTextColorRes(R.color.primaryColor)
            count.setTextColorRes(R.color.primaryColor)
        } else {
            // Unselected text uses color state lists so it can follow the view's state; selected
            // text uses one fixed color.
            name.setTextColor(ContextCompat.getColorStateList(ctx, R.drawable.state_color_black_primary))
            count.setTextColor(ContextCompat.getColorStateList(ctx, R.drawable.state_color_grey_primary))
        }

        name.text = item.name
        // The singular string is used only for exactly one video: 1 gives "1 " plus the video
        // string, while 0 or 5 use the videos string.
        count.text =
            "${item.listVideoItem.size} ${ctx.getString(if (item.listVideoItem.size == 1) R.string.video else R.string.videos)}"
        itemViewHolder.layout.setOnClickListener(VideoAlbumClickListener(this, position, item))
    }

    private class VideoAlbumClickListener(
        val adapter: VideoAlbumAdapter,
        private val position: Int,
        private val videoAlbum: VideoAlbum,
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            adapter.onAlbumClick.invoke(position, videoAlbum)
        }

    }
}
