/*
 * Binds music rows that show album art, name, duration and a status icon. Two pieces of state
 * drive the look: selectedItem colours the texts, and playingItem decides whether a downloaded
 * track shows its tick. The icon follows the item's DownloadState. Any state other than DOWNLOADED
 * or NOT_DOWNLOAD spins a downloading icon through a runnable that holds a reference to itself.
 * Row clicks go to MusicClickListener with the item, the adapter and the position, and selectItem
 * with notifySelectedChanged lets the screen change and redraw the selection.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.setTextColorRes
import app.extensions.show
import app.media.AlbumArtLoader
import download.DownloadState
import app.ui.binding.ItemMyMusicBinding
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.MusicItem
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.jvm.internal.Ref.ObjectRef

class MusicAdapter(
    context: Context,
    private val onMusicClick: (MusicItem, Int) -> Unit
) : BaseListAdapter<MusicItem>() {

    /**
     * Compared by equality in onBindViewHolder; only a DOWNLOADED row equal to it shows its tick.
     */
    var playingItem: MusicItem? = null

    /**
     * The row-click callback given to the constructor, under the name MusicClickListener reads.
     */
    @JvmField
    val onItemClick: (MusicItem, Int) -> Unit = onMusicClick

    /**
     * Clears the playing item, so no row shows the playing tick until the screen sets the next
     * one, and redraws the rows.
     */
    fun resetPlayback() {
        playingItem = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_music, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.animWave
        // animWave is only checked for presence. The root layout is passed twice to the binding,
        // as the root and as a second field.
        if ((ViewBindings.findChildViewById(view, R.id.animWave) as LottieAnimationView?) != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.icTick
            val icTick = ViewBindings.findChildViewById(view, R.id.icTick) as ImageView?
            if (icTick != null) {
                missingId = R.id.ivThumbnail
                val ivThumbnail = ViewBindings.findChildViewById(view, R.id.ivThumbnail) as RoundedImageView?
                if (ivThumbnail != null) {
                    missingId = R.id.tvMusicName
                    val tvMusicName = ViewBindings.findChildViewById(view, R.id.tvMusicName) as TextView?
                    if (tvMusicName != null) {
                        missingId = R.id.tvTotalDuration
                        val tvTotalDuration = ViewBindings.findChildViewById(view, R.id.tvTotalDuration) as TextView?
                        if (tvTotalDuration != null) {
                            val binding = ItemMyMusicBinding(
                                layout,
                                layout,
                                icTick,
                                ivThumbnail,
                                tvMusicName,
                                tvTotalDuration
                            )
                            return ItemViewHolder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding as ItemMyMusicBinding

        // Online tracks pass an empty string in place of a path; local tracks pass their file
        // path.
        var data = if (item.urlOnline.isNotEmpty()) "" else item.path
        AlbumArtLoader.loadAlbumArt(binding.ivThumbnail, data, position)

        // Name and duration share one colour: primary for the selected item, black for the rest.
        val color = if (item == selectedItem) R.color.primaryColor else R.color.black
        binding.tvMusicName.run {
            setTextColorRes(color)
            text = item.getDisplayName(context)
        }
        val duration = item.getFormattedDuration()
        binding.tvTotalDuration.run {
            text = duration
            setTextColorRes(color)
        }
        with(binding.icTick) {
            // Cancels any running animation and resets rotation, because the holder may be reused
            // from a row that was spinning.
            animate().cancel()
            rotation = 0f
            when (item.state) {
                DownloadState.DOWNLOADED -> {
                    setImageResource(R.drawable.ic_downloaded)
                    visibility = if (item == playingItem) View.VISIBLE else View.GONE
                }

                // A track that is not downloaded always shows the download icon, whatever is
                // playing.
                DownloadState.NOT_DOWNLOAD -> {
                    setImageResource(R.drawable.ic_download)
                    show()
                }

                else -> {
                    setImageResource(R.drawable.ic_downloading)
                    show()
                    // The reference gives the runnable access to itself
                    val runnableRef = ObjectRef<Runnable>()
                    // The runnable gets the binding and the reference to itself; the next line
                    // fills the reference before the first run.
                    val rotateRunnable = RotateRunnable(binding, runnableRef)
                    runnableRef.element = rotateRunnable
                    rotateRunnable.run()
                }
            }
        }

        // The listener captures the item and the position at bind time.
        binding.root
            .setOnClickListener(MusicClickListener(item, this, position))


    }

    fun notifySelectedChanged() {
        // Does nothing when no item is selected or the selected item is no longer in the list,
        // since indexOf then gives -1.
        val item = selectedItem ?: return
        val position = items.indexOf(item)
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Stores the item and returns true only when it is in the list. A null or unknown item clears
     * the selection and returns false. No rows are redrawn here.
     */
    fun selectItem(item: MusicItem?) = if (item != null && items.contains(item)) {
        selectedItem = item
        true
    } else {
        selectedItem = null
        false
    }
}
