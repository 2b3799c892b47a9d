/*
 * Shows the total duration from the flow as both the seek bar maximum and formatted text,
 * collecting only while the lifecycle is at least the given state.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.media.formatDuration

fun EffectVideoActivity.launchDuration(
    flow: Flow<Number>,
    scope: CoroutineScope,
    state: Lifecycle.State,
) = scope.launch {
    repeatOnLifecycle(state) {
        flow.collect { duration ->
            binding.seekBar.max = duration.toLong().toInt()
            binding.durationText.text = duration.toLong().formatDuration()
        }
    }
}
