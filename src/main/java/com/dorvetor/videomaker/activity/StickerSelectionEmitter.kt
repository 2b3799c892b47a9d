/*
 * Collects selected sticker ids and hands each one to a StickerSelectionHandler holding the scope
 * and the activity.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Int>.collectStickerSelection(
    scope: CoroutineScope,
    activity: EditSlideshowActivity
) = collect(StickerSelectionHandler(scope, activity))
