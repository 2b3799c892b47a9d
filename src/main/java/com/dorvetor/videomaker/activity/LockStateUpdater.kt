/*
 * Sets the preview scene's locked field to the inverse of each flag, so true unlocks and false
 * locks; a null renderer or scene skips the write.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

internal class LockStateUpdater(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val activity: EditSlideshowActivity
) : FlowCollector<@kotlin.jvm.JvmSuppressWildcards Boolean> {
    override suspend fun emit(value: Boolean) {
        val lockState = !value
        activity.binding.previewContainer.renderer?.scene?.locked = lockState
    }
}
