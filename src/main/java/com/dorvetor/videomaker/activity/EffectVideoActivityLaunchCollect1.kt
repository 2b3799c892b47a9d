/*
 * Pushes each GlFilter from the flow into the GPU player view, collecting only while the lifecycle
 * is at least the given state.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.daasuu.gpuv.egl.filter.GlFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun EffectVideoActivity.launchGpuFilter(
    flow: Flow<GlFilter>,
    scope: CoroutineScope,
    state: Lifecycle.State,
) = scope.launch {
    // Collection is cancelled below that state and started again on return, and a null
    // gpuPlayerView simply drops the filter.
    repeatOnLifecycle(state) {
        flow.collect { filter ->
            gpuPlayerView?.setGlFilter(filter)
        }
    }
}
