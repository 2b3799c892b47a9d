/*
 * Shows video thumbnails with their durations in a grid and passes the tapped VideoItem to
 * onItemClick. Each bind builds its own running spinner to show as the placeholder while Glide
 * decodes the file.
 */
package app.adapter

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.callbacks.PickVideoOrHomeHandler
import app.extensions.getDimensionPixels
import app.media.MiscUtils
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.databinding.ItemVideoBinding
import com.dorvetor.videomaker.model.VideoItem
import java.io.File

class VideoAdapter(private val onItemClick: PickVideoOrHomeHandler) :
    BaseListAdapter<VideoItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val itemViewHolder = (holder as ItemViewHolder).binding as ItemVideoBinding
        val ctx = itemViewHolder.root.context

        // Set details
        itemViewHolder.txtDuration.text = MiscUtils.formatDuration(item.duration)
        // Each row gets its own spinner, started here so it animates while the thumbnail loads.
        // Its sizes come from dimen resources converted to pixels.
        val circularProgressDrawable = CircularProgressDrawable(ctx).apply {
            strokeWidth = getDimensionPixels(R.dimen.dimen3, ctx)
            centerRadius = getDimensionPixels(R.dimen.dimen20, ctx)
            setColorSchemeColors(Color.parseColor("#979797"))
            start()
        }

        // The request is tied to the thumbnail view and decodes at 200 by 200 pixels rather than
        // the full frame size. If a file fails to load, the holder image replaces the spinner.
        Glide.with(itemViewHolder.imgThumbnail)
            .load(Uri.fromFile(File(item.path)))
            .apply(
                RequestOptions()
                    .override(200, 200)
            )
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_holder)
            .into(itemViewHolder.imgThumbnail)

        itemViewHolder.layout.setOnClickListener(VideoClickListener(this, item))
    }

    private class VideoClickListener(
        val adapter: VideoAdapter,
        val item: VideoItem
    ) : View.OnClickListener {

        override fun onClick(v: View?) = adapter.onItemClick(item)
    }
}
