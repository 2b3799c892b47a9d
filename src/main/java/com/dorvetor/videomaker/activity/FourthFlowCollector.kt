/*
 * Collects an Int flow into EffectStickerSelectionHandler only while the owner is at least in the
 * given state. Each re-entry into that state builds a fresh inner collector.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class FourthFlowCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Int>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke() {
        // The block is cancelled when the owner drops below state, and this call returns only once
        // the owner is destroyed.
        owner.repeatOnLifecycle(state) {
            FourthFlowInnerCollector(flow, activity).invoke(this)
        }
    }
}
