/*
 * Collects the String flow in the given scope, passing each value to a LayoutParamsUpdater built
 * for this run.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SecondFlowInnerCollector(
    private val flow: Flow<String>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(LayoutParamsUpdater(scope, activity))
    }
}
