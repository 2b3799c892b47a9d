/*
 * Consumes the view model's pending-update flag: when it is set, the flag is cleared and
 * musicPitch(0, false) is called.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.CoroutineScope

class ResetPendingUpdateCoroutine(
    private val activity: EditSlideshowActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lastCheckIndex = EditSlideshowActivity.TOOL_START_INDEX
        val viewModel = activity.viewModel
        if (viewModel.hasPendingUpdate) {
            // Clearing the flag first means each pending update leads to a single musicPitch call.
            viewModel.hasPendingUpdate = false
            viewModel.musicPitch(0, false)
        }
    }
}
