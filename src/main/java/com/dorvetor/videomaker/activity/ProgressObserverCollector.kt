/*
 * Collects the flow in the given scope, passing each value to ProgressUpdater until completion or
 * cancellation.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ProgressObserverCollector(
    private val flow: Flow<Any?>,
    private val activity: EffectVideoActivity
)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        flow.collect(ProgressUpdater<Any?>(scope, activity))
    }
}
