/*
 * Lists saved media files, both video and audio, with a thumbnail, title, size, duration and a
 * per-row menu, and supports a multi-select mode. selectionMode decides at bind time which
 * controls are shown and which listeners are attached. In normal mode a tap plays the item, the
 * more button opens a popup and a long press goes to onItemLongClick. In selection mode a tap goes
 * to onSelectionChanged, and the checkbox mirrors the item's isSelected flag. Selection state
 * lives on the MediaItem objects themselves; clearSelection resets it and getSelectedItems
 * collects it in list order.
 */
package app.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.AudioPlayerClickAction
import app.callbacks.ScopedClickListener
import app.media.formatDuration
import app.media.setDebouncedClickListener
import app.mediapicker.ActionPopup
import app.mediapicker.SwitchClickHandler
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.databinding.ItemVideoStudioBinding
import com.dorvetor.videomaker.model.MediaItem
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class MediaAdapter(
    private val onItemClick: ScopedClickListener,
    private val onMoreClick: ActionPopup,
    private val onItemLongClick: AudioPlayerClickAction,
    private val onSelectionChanged: SwitchClickHandler,
) : BaseListAdapter<MediaItem>() {

    /**
     * Changing this does not rebind any rows. Visible rows show the new mode only after they are
     * bound again.
     */
    var selectionMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = ItemVideoStudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(inflate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val itemViewHolder = (holder as ItemViewHolder).binding as ItemVideoStudioBinding
        val file = File(item.path)
        val isAudio = item.isMp3

        // Set details
        // Load thumbnail
        val imageView = itemViewHolder.ivThumbnail
        // Audio rows get fixed artwork; other files load their image through Glide.
        if (isAudio) {
            Glide.with(imageView.context)
                .load(R.drawable.img_export_audio)
                .into(imageView)
        } else {
            val uri = Uri.fromFile(file)
            Glide.with(imageView.context)
                .load(uri)
                .placeholder(R.drawable.ic_holder) // Image from drawable
                .into(imageView)
        }

        // Load title
        itemViewHolder.tvNameVideo.text = item.title
        // Load video size
        var fileSizeString = ""
        val fileSize: Long = file.length()
        // A missing file has length 0, so it shows "0" with no unit.
        if (fileSize <= 0) {
            fileSizeString = "0"
        } else {
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // digitGroups is the power of 1024 to divide by. For example, 1,572,864 bytes gives a
            // log ratio of about 2.06, so 2, and 1,572,864 / 1024² = 1.5 shows as "1.5 MB". 500
            // bytes gives 0 and shows as "500 B". The pattern keeps at most one decimal place and
            // groups thousands.
            val digitGroups = (log10(fileSize.toDouble()) / log10(1024.0)).toInt()
            val newFileSize = (fileSize / 1024.0.pow(digitGroups.toDouble()))
            fileSizeString = "${DecimalFormat("#,##0.#").format(newFileSize)} ${units[digitGroups]}"
        }
        itemViewHolder.tvSize.text = fileSizeString
        itemViewHolder.tvSize.visibility = if (item.isMp3) View.GONE else View.VISIBLE

        itemViewHolder.imgPlay.visibility = if (item.isMp3) View.GONE else View.VISIBLE
        val duration: String = item.duration.formatDuration()
        itemViewHolder.tvDuration.text = duration

        // Load selection
        itemViewHolder.ivCheckBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // INVISIBLE, unlike GONE, keeps the more button's space, so the row layout does not shift
        // between modes.
        itemViewHolder.ivMore.visibility = if (selectionMode) View.INVISIBLE else View.VISIBLE
        val background = itemViewHolder.layout
        if (selectionMode) {
            itemViewHolder.ivCheckBox.isChecked = item.isSelected
            // A recycled view may still carry the long-click listener from normal mode, so long
            // clicks are switched off here.
            background.isLongClickable = false
            background.setOnClickListener(SelectionClickListener(item, itemViewHolder, this))
        } else {
            background.isLongClickable = true
            background.setDebouncedClickListener(PlayClickListener(this, item))
            itemViewHolder.ivMore.setDebouncedClickListener(MoreClickListener(this, item, position))
            background.setOnLongClickListener(LongClickListener(this, item))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        items.forEach { it.isSelected = false }
        // Every row is rebound, because any of them may have been checked.
        notifyDataSetChanged()
    }

    fun getSelectedItems(): ArrayList<MediaItem> {
        val selectedItems = ArrayList<MediaItem>()
        items.forEach {
            if (it.isSelected) {
                selectedItems.add(it)
            }
        }
        return selectedItems
    }

    private class LongClickListener(
        private val mediaAdapter: MediaAdapter,
        private val item: MediaItem,
    ) : View.OnLongClickListener {

        override fun onLongClick(v: View?): Boolean {
            mediaAdapter.onItemLongClick.invoke(item)
            // Returning true consumes the long press, so no click follows it.
            return true
        }

    }

    private class MoreClickListener(
        private val mediaAdapter: MediaAdapter,
        private val item: MediaItem,
        private val position: Int,
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            mediaAdapter.onMoreClick.invoke(item, position, view!!)
        }

    }

    private class PlayClickListener(
        private val mediaAdapter: MediaAdapter,
        private val item: MediaItem,
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            mediaAdapter.onItemClick.invoke(item)
        }

    }

    private class SelectionClickListener(
        private val item: MediaItem,
        private val itemViewHolder: ItemVideoStudioBinding,
        private val mediaAdapter: MediaAdapter,
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            mediaAdapter.onSelectionChanged.invoke(item)
            // The flag is read back after the callback, so the checkbox shows whatever state the
            // handler left on the item.
            itemViewHolder.ivCheckBox.isChecked = item.isSelected
        }

    }

}
