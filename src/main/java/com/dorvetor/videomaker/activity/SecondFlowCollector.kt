/*
 * Ties collection of a String flow to a lifecycle owner, so LayoutParamsUpdater receives ratios
 * only while the owner is at least in the given state.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SecondFlowCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<String>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke() {
        // Leaving the state cancels collection, and returning to it restarts collection from a new
        // inner collector.
        owner.repeatOnLifecycle(state) {
            SecondFlowInnerCollector(flow, activity).invoke(this)
        }
    }
}
