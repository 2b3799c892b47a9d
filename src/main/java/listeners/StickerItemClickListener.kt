package listeners

import com.dorvetor.videomaker.model.StickerItem
import listener.ISticker

/** The slideshow editor's sticker host: an [ISticker] that places a picked sticker and opens the edit panel. */
interface StickerItemClickListener : ISticker {
    /** Places the sticker tapped in the picker's grid (ISticker.onStickerSelected). */
    fun addSticker(stickerItem: StickerItem)

    /** Opens the edit panel (EditPanelFragment) over the tools. */
    fun showEditFragment()
}
