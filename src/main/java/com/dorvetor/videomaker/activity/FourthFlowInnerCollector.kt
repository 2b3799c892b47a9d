/*
 * Collects the Int flow in the given scope and hands each value to an
 * EffectStickerSelectionHandler created for this collection run.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FourthFlowInnerCollector(
    private val flow: Flow<Int>,
    private val activity: EffectVideoActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(EffectStickerSelectionHandler(scope, activity))
    }
}
