package app.adapter

import android.view.View
import com.dorvetor.videomaker.model.StickerInfo

/**
 * A row of the selected-sticker list: a click hands the row's sticker to the adapter's
 * onStickerClick.
 */
class StickerClickListener(
    private val adapter: StickerSelectedAdapter,
    private val data: StickerInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onStickerClick(data)
    }
}
