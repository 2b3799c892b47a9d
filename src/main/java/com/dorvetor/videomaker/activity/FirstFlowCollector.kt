/*
 * Collects an untyped flow into FirstFlowEmitter only while the owner's lifecycle is at least the
 * given state, and starts collection again each time that state is re-entered.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class FirstFlowCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke() {
        // Suspends until the owner is destroyed, so callers should launch invoke in its own
        // coroutine.
        owner.repeatOnLifecycle(state) {
            FirstFlowInnerCollector(flow, activity).invoke(this)
        }
    }
}
