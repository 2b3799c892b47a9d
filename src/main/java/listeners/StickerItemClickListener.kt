package listeners

import listener.ISticker

/** The slideshow editor's sticker host: an [ISticker] that also opens the edit panel. */
interface StickerItemClickListener : ISticker {
    /** Opens the edit panel (EditPanelFragment) over the tools. */
    fun showEditFragment()
}
