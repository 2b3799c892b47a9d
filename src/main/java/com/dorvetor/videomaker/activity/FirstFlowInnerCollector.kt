/*
 * Collects the flow in the given scope and routes every value to a FirstFlowEmitter built from
 * that scope and the activity.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FirstFlowInnerCollector(
    private val flow: Flow<Any>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(FirstFlowEmitter(scope, activity))
    }
}
