/*
 * Restarts sticker-selection collection through collectStickerSelection whenever the owner reaches
 * the given state and cancels it below that state; launch suspends until the owner is destroyed.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class StickerCollectionLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<@kotlin.jvm.JvmSuppressWildcards Int>,
    private val activity: EditSlideshowActivity
) {
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(state) {
            flow.collectStickerSelection(this, activity)
        }
    }
}
