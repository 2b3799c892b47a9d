/*
 * Lists photo filters with thumbnails, download-state icons and a selection border, and reports
 * taps to a FilterSelectListener. The constructor builds the list from a fixed set of ids. A
 * filter is marked downloaded only when its PNG exists under <external files>/Filter/F_<id>/ for
 * every RatioType, and an id-0 "none" item goes first. Binding loads a local thumbnail when one is
 * present, otherwise a remote one, and spins the download icon while a download runs.
 * checkItemDownload repeats the same file check for one row, and selectItem leaves only the given
 * row selected.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.editor2.FilterSelectListener
import app.extensions.setImageTintRes
import app.media.emptyString
import app.media.setDebouncedRootClickListener
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.databinding.ItemEffectBinding
import com.dorvetor.videomaker.model.FilterItem
import download.DownloadState
import app.enums.RatioType
import java.io.File

class FilterAdapter2(val context: Context, listener: FilterSelectListener) :
    BaseListAdapter<FilterItem>() {
    @JvmField
    val onItemClick: (Int, FilterItem) -> Unit = listener

    init {
        val dirMain =
            File("${MyApp.context.getExternalFilesDir(null)}/Filter")
        // The Filter folder is created if it is missing, here and again on every bind and check,
        // so the paths built from it resolve to a real directory.
        if (!dirMain.exists()) dirMain.mkdirs()
        val path = dirMain.absolutePath
        val items: ArrayList<FilterItem> = ArrayList()
        val ids = arrayListOf<Int>(1, 2, 4, 9, 10, 13, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 40, 41, 42, 43, 44, 46, 47, 48, 49, 50, 51)
        // Only ids in the list become items, in ascending order. When k reaches 52, which is not
        // an id, the id-0 item is inserted at index 0 and the finished list is handed to
        // replaceItems exactly once.
        for(k in 0..52) {
            if(k in ids) {
                var y = FilterItem(k)
                // Counts the ratio folders that are missing this filter's image
                var total = 0
                for (element in RatioType.values()) {
                    // The ratio's data has each colon replaced by an underscore to form the folder
                    // name. For example, data 16:9 with id 9 gives Filter/F_9/16_9/F_9.png.
                    val childPath =
                        path + File.separator + "F_" + k + File.separator + element.data.replace(
                            ":",
                            "_"
                        )
                    val file =
                        File(childPath, "F_" + k + ".png").exists()
                    total += if (file) 0 else 1
                }
                // A total of 0 means every ratio folder holds the file. Any miss leaves the state
                // FilterItem gave by default.
                if (total == 0) {
                    y.stateDownload = DownloadState.DOWNLOADED
                    items.add(y)
                } else {
                    items.add(y)
                }
            }
            if (k == 52) {
                val x = FilterItem(0)
                items.add(0, x)
                replaceItems(items)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView =
            ItemEffectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = items[position]
        val dirMain =
            File("${MyApp.context.getExternalFilesDir(null)}/Filter")
        if (!dirMain.exists()) dirMain.mkdirs()
        val path = dirMain.absolutePath

        (holder.binding as ItemEffectBinding).apply {
            // Row 0 shows the "none" icon, tinted by its selection state.
            if (position == 0) {
                Glide.with(imgEffect)
                    .load(R.drawable.ic_none)
                    .into(imgEffect)
                val iconColor = if (item.isSelected) {
                    R.color.primaryColor
                } else {
                    R.color.gray
                }
                imgEffect.setImageTintRes(iconColor)
            } else {
                // The tint from row 0 is cleared so that a recycled view does not keep it.
                imgEffect.colorFilter = null
                // A grey spinner (5 px stroke, 30 px radius) is shown as the placeholder until the
                // thumbnail arrives.
                val thumbGif = CircularProgressDrawable(context)
                thumbGif.strokeWidth = 5f
                thumbGif.centerRadius = 30f
                thumbGif.setColorSchemeColors(Color.parseColor("#979797"))
                thumbGif.start()
                // The local thumbnail is looked up directly in the Filter folder, not in the
                // per-ratio subfolders that decide download state.
                val filePng = File(path, "F_" + item.id + ".png")
                val image = if (filePng.exists()) {
                    Glide.with(context).load(Uri.fromFile(filePng))
                } else {
                    val request = Glide.with(context)
                    // The base address is decoded once and cached
                    if (emptyString.isEmpty()) {
                        val strEncode = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2" +
                                "==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR".reversed()
                        val bytes = Base64.decode(strEncode, Base64.DEFAULT)
                        emptyString = String(bytes, Charsets.UTF_8)
                    }
                    // The remote path ends in thumb/F_<id>.png, so id 9 requests …/thumb/F_9.png.
                    request
                        .load(emptyString + "videomaker2023/effect_april/thumb/F_" + item.id + ".png")
                }
                image
                    .apply(RequestOptions.overrideOf(120, 120))
                    .placeholder(thumbGif)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgEffect)
            }
            imgEffect.setBackgroundResource(if (position == 0) R.color.white else R.color.black)

            // Any state other than DOWNLOADING or DOWNLOADED shows the plain download icon.
            val iconDownload = when (item.stateDownload) {
                DownloadState.DOWNLOADING -> R.drawable.ic_downloading
                DownloadState.DOWNLOADED -> R.drawable.ic_downloaded
                else -> R.drawable.ic_download
            }
            imgDownload.apply {
                // Any running rotation is stopped and reset because a recycled view may still be
                // spinning from the row it showed before.
                clearAnimation()
                animate().cancel()
                rotation = 0f
                setImageResource(iconDownload)
            }
            if (item.stateDownload == DownloadState.DOWNLOADING) {
                // Keeps spinning the download icon by restarting itself after each turn
                lateinit var runnable: Runnable
                runnable = Runnable {
                    imgDownload.animate()
                        .rotationBy(360f)
                        .setDuration(1000)
                        .setInterpolator(LinearInterpolator())
                        .withEndAction(runnable)
                        .start()
                }
                // Starts the loop. A later bind of this view ends it through animate().cancel(),
                // because end actions do not run after a cancel.
                runnable.run()
            }
            // The icon is hidden for downloaded filters and for the "none" row.
            imgDownload.isGone = item.stateDownload == DownloadState.DOWNLOADED || position == 0

            imgBorder.setBackgroundResource(
                if (item.isSelected) R.drawable.border_bg_active else R.drawable.border_bg_white
            )


            // Position and item are captured at bind time.
            setDebouncedRootClickListener {
                onItemClick(position, item)
            }

        }
    }

    fun checkItemDownload(position: Int, id: Int) {
        // The "none" row has no files, so it is never checked.
        if (position == 0) return
        var dirMain =
            File("${MyApp.context.getExternalFilesDir(null)}/Filter")
        if (!dirMain.exists()) dirMain.mkdirs()
        val path = dirMain.absolutePath
        // any() stops at the first ratio whose PNG is missing. One miss gives NOT_DOWNLOAD, and
        // only a full set gives DOWNLOADED. That also replaces a DOWNLOADING state.
        val status = if (RatioType.values().any {
                val file = File(
                    path + File.separator + "F_" + id +
                            File.separator + it.data.replace(":", "_"),
                    "F_" + id + ".png"
                )
                if (!file.exists()) {
                    Log.d(
                        "devtag",
                        "FilterAdapter_checkItemDownload_136: " + file.absolutePath
                    )
                    true
                } else false
            }) {
            DownloadState.NOT_DOWNLOAD
        } else DownloadState.DOWNLOADED
        // The position must be a valid index, and the row is redrawn so its icon matches the new
        // state.
        var item = items[position]
        item.stateDownload = status
        notifyItemChanged(position)
    }

    fun selectItem(position: Int) {
        // Only rows whose flag actually changes are refreshed. A position outside the list clears
        // every selection.
        items.forEachIndexed { index, item ->
            if (index == position) {
                item.isSelected = true
                notifyItemChanged(index)
            } else if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
    }
}
