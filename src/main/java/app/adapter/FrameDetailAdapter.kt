package app.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import app.media.setDebouncedClickListener
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.databinding.ItemEffectBinding
import com.dorvetor.videomaker.model.FrameItem
import download.DownloadState
import java.io.File

/**
 * The frames of one category (ListFrameFragment): thumbnail, download state and the selected
 * frame's border; a tap goes to [onItemClick] with the position.
 */
class FrameDetailAdapter(private val context: Context, private val onItemClick: (Int, FrameItem) -> Unit) :
    BaseListAdapter<FrameItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        (holder.binding as ItemEffectBinding).apply {
            // Offline thumbnails are files; online ones are addresses the server gave.
            val thumbnail = item.imageThumbnailUrl
            Glide.with(context).load(if (File(thumbnail).exists()) Uri.fromFile(File(thumbnail)) else thumbnail).into(imgEffect)
            imgDownload.setImageResource(
                when (item.stateDownload) {
                    DownloadState.DOWNLOADING -> R.drawable.ic_downloading
                    else -> R.drawable.ic_download
                }
            )
            imgDownload.isGone = item.stateDownload == DownloadState.DOWNLOADED
            imgBorder.setBackgroundResource(
                if (item == selectedItem) R.drawable.border_bg_active else R.drawable.border_bg_white
            )
            root.setDebouncedClickListener { onItemClick(holder.bindingAdapterPosition, item) }
        }
    }
}
