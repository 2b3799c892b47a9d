/*
 * Collects the PlaybackState flow in the supplied scope, sending each state to a
 * PlaybackStateHandler that updates the activity's playback controls.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.state.PlaybackState

class ThirdFlowInnerCollector(
    private val flow: Flow<PlaybackState>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(PlaybackStateHandler(scope, activity))
    }
}
