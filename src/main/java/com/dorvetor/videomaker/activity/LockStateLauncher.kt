/*
 * Ties lock-state collection to the owner's lifecycle. A new LockStateCollector starts each time
 * the given state is reached and is cancelled below it. launch suspends until the owner is
 * destroyed.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LockStateLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<@kotlin.jvm.JvmSuppressWildcards Boolean>,
    private val activity: EditSlideshowActivity
) {
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(state) {
            LockStateCollector(flow, activity).collectIn(this)
        }
    }
}
