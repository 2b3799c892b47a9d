/*
 * Ties animation collection to the owner's lifecycle. repeatOnLifecycle starts a new
 * AnimationCollector each time the owner reaches the given state and cancels it when the owner
 * falls below that state. launch suspends until the owner is destroyed.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dorvetor.videomaker.model.AnimItem
import kotlinx.coroutines.flow.Flow

internal class AnimationLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<@kotlin.jvm.JvmSuppressWildcards AnimItem?>,
    private val activity: EditSlideshowActivity
) {
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(state) {
            AnimationCollector(flow, activity).collectIn(this)
        }
    }
}
