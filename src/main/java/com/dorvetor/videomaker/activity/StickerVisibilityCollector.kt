/*
 * Collects the sticker flow into a new StickerVisibilityUpdater; collectIn suspends until the flow
 * ends or is cancelled.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal class StickerVisibilityCollector(
    private val flow: Flow<@kotlin.jvm.JvmSuppressWildcards Int>,
    private val activity: EditSlideshowActivity
) {
    suspend fun collectIn(scope: kotlinx.coroutines.CoroutineScope) {
        flow.collect(StickerVisibilityUpdater(scope, activity))
    }
}
