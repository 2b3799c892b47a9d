/*
 * Shows image albums with a cover, a name and an image count, and highlights the album held in
 * selectedAlbum. The adapter only reads selectedAlbum. A click just forwards the position and
 * album to onAlbumClick, so the owner must set selectedAlbum and refresh the rows to change the
 * highlight.
 */
package app.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AlbumSelectHandler
import app.extensions.setTextColorRes
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import app.ui.binding.ItemAlbumBinding
import android.view.ViewGroup
import com.dorvetor.videomaker.model.ImageAlbum
import java.io.File

class ImageAlbumAdapter(
    private val onAlbumClick: AlbumSelectHandler
) :
    BaseListAdapter<ImageAlbum>() {

    @JvmField
    var selectedAlbum: ImageAlbum? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return ItemViewHolder(inflate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // Albums with a null or empty image list are still bound, showing the placeholder and a
        // count of 0.

        val itemViewHolder = (holder as ItemViewHolder).binding as ItemAlbumBinding
        val ctx = itemViewHolder.thumbnail.context

        // Set details
        val imageView = itemViewHolder.thumbnail
        // The first image is the cover, if there is one.
        val path = item.listImage?.firstOrNull()?.path
        val uri = path?.let { Uri.fromFile(File(it)) }
        Glide.with(imageView.context)
            .load(uri)
            .placeholder(R.drawable.ic_holder) // Image from drawable
            .into(imageView)

        // Albums are compared with equals, so a different ImageAlbum instance that is equal to the
        // selected one is also highlighted.
        val isSelected = item == selectedAlbum
        val count = itemViewHolder.count
        val name = itemViewHolder.name
        if (isSelected) {
            name.setTextColorRes(R.color.primaryColor)
            count.setTextColorRes(R.color.primaryColor)
        } else {
            // Unselected rows use color state lists, so their text color can change with the
            // view's state. Selected rows get one fixed color.
            name.setTextColor(ContextCompat.getColorStateList(ctx, R.drawable.state_color_black_primary))
            count.setTextColor(ContextCompat.getColorStateList(ctx, R.drawable.state_color_grey_primary))
        }

        name.text = item.name
        // For example, an album of 12 images shows "12 " followed by the images string. The same
        // string is used for a single image.
        count.text = "${item.listImage?.size ?: 0} ${ctx.getString(R.string.images)}"

        itemViewHolder.layout.setOnClickListener(ImageAlbumClickListener(this, position, item))
    }

    private class ImageAlbumClickListener(
        val adapter: ImageAlbumAdapter,
        private val position: Int,
        private val imageAlbum: ImageAlbum,
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            adapter.onAlbumClick.invoke(position, imageAlbum)
        }

    }
}
