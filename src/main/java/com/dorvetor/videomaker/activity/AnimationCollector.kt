/*
 * Collects the animation flow with a new AnimationBinder; collectIn suspends for as long as the
 * flow keeps emitting.
 */
package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.model.AnimItem
import kotlinx.coroutines.flow.Flow

internal class AnimationCollector(
    private val flow: Flow<@kotlin.jvm.JvmSuppressWildcards AnimItem?>,
    private val activity: EditSlideshowActivity
) {
    suspend fun collectIn(scope: kotlinx.coroutines.CoroutineScope) {
        flow.collect(AnimationBinder(scope, activity))
    }
}
