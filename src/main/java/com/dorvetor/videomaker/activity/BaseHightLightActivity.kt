package com.dorvetor.videomaker.activity

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.callbacks.InjectableEditActivityBase
import com.dorvetor.videomaker.model.StickerItem
import com.dorvetor.videomaker.ui.customview.StickerView
import listeners.StickerItemClickListener

/**
 * An injected editor screen of view model [VM] with stickers over its preview: [observer] starts
 * the screen's collectors; [selectedSticker] is the sticker view in edit mode.
 */
abstract class BaseHightLightActivity<VM : ViewModel, B : ViewBinding> :
    InjectableEditActivityBase<B>(), StickerItemClickListener {

    @JvmField var selectedSticker: StickerView? = null

    abstract override fun observer()

    /** The screen's collectors of the other version (both run). */
    abstract fun observeViewModel()

    /** A sticker tapped in the picker is placed (addSticker). */
    override fun onStickerSelected(stickerItem: StickerItem) = addSticker(stickerItem)
}
