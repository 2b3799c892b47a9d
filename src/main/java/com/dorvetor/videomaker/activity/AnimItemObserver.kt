/*
 * Collects the animation-item flow only while the owner is at least in the given lifecycle state,
 * and restarts collection each time it re-enters that state.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class AnimItemObserver(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val activity: EffectVideoActivity
)
{
    suspend fun observe()
    {
        owner.repeatOnLifecycle(state) { AnimItemObserverCollector(flow, activity).invoke(this) }
    }
}
