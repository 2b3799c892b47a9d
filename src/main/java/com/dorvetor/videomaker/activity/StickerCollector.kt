/*
 * Collects sticker selections so each one opens or closes the sticker panel.
 */
package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.model.StickerInfo
import kotlinx.coroutines.flow.Flow

suspend fun StickerCollector(flow: Flow<StickerInfo?>, activity: EditSlideshowActivity) {
    flow.collect(StickerEmitter(activity))
}
