/*
 * Collects the lock-state flow into a new LockStateUpdater; collectIn returns only when the flow
 * completes or is cancelled.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal class LockStateCollector(
    private val flow: Flow<@kotlin.jvm.JvmSuppressWildcards Boolean>,
    private val activity: EditSlideshowActivity
) {
    suspend fun collectIn(scope: kotlinx.coroutines.CoroutineScope) {
        flow.collect(LockStateUpdater(scope, activity))
    }
}
