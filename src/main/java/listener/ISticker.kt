package listener

import com.dorvetor.videomaker.model.StickerItem

/**
 * An editor that hosts the sticker tools (slideshow, video effect, image editor): the sticker
 * tool's add button opens the sticker picker, and a sticker tapped in the picker is placed.
 */
interface ISticker {
    /** Opens the sticker picker (PickStickerFragment) in the editor's bottom panel. */
    fun addSticker()

    /** Places the sticker tapped in the picker's grid. */
    fun onStickerSelected(stickerItem: StickerItem)
}
