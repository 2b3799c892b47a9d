/*
 * Collects PlaybackState values into PlaybackStateHandler only while the owner is at least in the
 * given state. Collection is cancelled below that state and restarted when the owner returns to
 * it.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.state.PlaybackState

class ThirdFlowCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<PlaybackState>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke() {
        // Suspends until the owner is destroyed, so invoke should run in its own launched
        // coroutine.
        owner.repeatOnLifecycle(state) {
            ThirdFlowInnerCollector(flow, activity).invoke(this)
        }
    }
}
