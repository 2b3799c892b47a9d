package com.dorvetor.videomaker.activity

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FirstFlowEmitter(
    private val scope: CoroutineScope,
    private val activity: EffectVideoActivity
) : FlowCollector<Any> {
    /**
     * Each video frame (EffectVideoViewModel.bitmapFlow) goes to the effect page; nothing happens
     * while the editor has not shown that page.
     */
    override suspend fun emit(value: Any) {
        activity.animViewFragment?.loadVideoFrame(value as Bitmap)
    }
}
