/*
 * Binds a row of placed stickers, where each entry is either an image sticker loaded from its path
 * or a text sticker showing its text. A border marks the entry equal to selectedItem. Taps go
 * through a debounced root click listener built around the entry.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.extensions.gone
import app.extensions.invisible
import app.extensions.show
import app.media.setDebouncedRootClickListener
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import app.ui.binding.ItemSelectedStickerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videomaker.model.StickerInfo

class StickerSelectedAdapter(
    val context: Context,
    val onStickerClick: (StickerInfo) -> Any?
) : BaseListAdapter<StickerInfo>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items[position]

        val binding = holder.binding as ItemSelectedStickerBinding

        // The add tile is hidden on every bind in this adapter.
        binding.viewAdd.gone()

        val tvText = binding.tvText
        val imgSticker = binding.imgSticker

        if (data.isSticker) {
            imgSticker.show()
            tvText.gone()
        } else {
            // The image view uses invisible rather than gone, so it keeps its layout space while
            // the text shows.
            imgSticker.invisible()
            tvText.show()
        }

        if (data.isSticker) {
            val url = data.path

            // Stroke and radius are fixed pixel values here, not dimension resources, and a new
            // spinner is started on every bind.
            val circularProgressDrawable = CircularProgressDrawable(context).apply {
                strokeWidth = 5f
                centerRadius = 30f
                setColorSchemeColors(Color.parseColor("#979797"))
                start()
            }

            // The path is handed to Glide as given and decoded to a 120x120 target.
            Glide.with(imgSticker)
                .load(url).placeholder(circularProgressDrawable)
                .apply(RequestOptions().override(120, 120))
                .into(imgSticker)
        } else {
            // If textStickerData is null the TextView receives null and shows empty text.
            tvText.text = data.textStickerData?.text
        }

        val imgBorder = binding.imgBorder
        // Selection is tested with ==, so it depends on StickerInfo's equals. The border only
        // moves when the affected rows are rebound.
        imgBorder.visibility = if (data == selectedItem) View.VISIBLE else View.GONE

        binding.setDebouncedRootClickListener(StickerClickListener(this, data))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = ItemViewHolder(
        ItemSelectedStickerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
}
