/*
 * Mirrors the playback position from the flow onto the current-time text and the seek bar
 * progress, collecting only while the lifecycle is at least the given state.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.media.formatDuration

fun EffectVideoActivity.launchCurrentDuration(
    flow: Flow<Number>,
    scope: CoroutineScope,
    state: Lifecycle.State,
) = scope.launch {
    repeatOnLifecycle(state) {
        flow.collect { duration ->
            if (!userSeeking) {
                binding.currentTimeText.text = duration.toLong().formatDuration()
                binding.seekBar.progress = duration.toLong().toInt()
            }
        }
    }
}
