/*
 * Marks the activity as playing, then starts ReadyPlayContinuation in viewModelScope if the view
 * model's player is not ready.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.audio.ReadyPlayContinuation

class InitViewLoadCoroutine(
    private val activity: EditSlideshowActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.isVideoPlaying = true

        val viewModel = activity.viewModel
        if (!viewModel.isPlayerReady) {
            // It is launched in viewModelScope, not the given scope, so it follows the view
            // model's lifetime, not the caller's.
            viewModel.viewModelScope.launch(block = ReadyPlayContinuation(viewModel))
        }
    }
}
