package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.model.StickerItem
import java.io.File

/**
 * The stickers of one page of the picker, s_1.png to s_<size>.png. Page 0 is bundled in the
 * assets (sticker/S_0); the other pages are read from <external files>/Stickers/S_<page>, where
 * the page's zip is unpacked. A tap hands the sticker to onClick.
 */
class StickerDetailAdapter(
    private val context: Context,
    private val page: Int,
    size: Int,
    private val onClick: (StickerItem) -> Unit
) : RecyclerView.Adapter<StickerDetailAdapter.StickerHolder>() {

    val items = ArrayList<StickerItem>().apply {
        for (i in 1..size) add(stickerItem(page, i))
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        val side = parent.resources.displayMetrics.widthPixels / 6
        val image = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(side, side)
            setPadding(side / 10, side / 10, side / 10, side / 10)
        }
        return StickerHolder(image)
    }

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val item = items[position]
        val image = holder.itemView as ImageView
        Glide.with(image).load(item.resolvedPath).into(image)
        image.setOnClickListener { onClick(item) }
    }

    class StickerHolder(view: ImageView) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * A bundled sticker has no local path (it needs no download) and is loaded from the
         * assets; a downloaded one has its file under Stickers/S_<page>.
         */
        fun stickerItem(page: Int, index: Int): StickerItem {
            if (page == 0) {
                val asset = "file:///android_asset/sticker/S_0/s_$index.png"
                return StickerItem("", asset, asset)
            }
            val file = File(MyApp.appContext.getExternalFilesDir(null), "Stickers/S_$page/s_$index.png").absolutePath
            return StickerItem(file, file, file)
        }
    }
}
