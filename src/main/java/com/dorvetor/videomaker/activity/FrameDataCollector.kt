/*
 * Collects frame data so each frame can be queued for rendering on the slide surface.
 */
package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.model.FrameData
import kotlinx.coroutines.flow.Flow

suspend fun FrameDataCollector(flow: Flow<FrameData?>, activity: EditSlideshowActivity) {
    flow.collect(FrameDataEmitter(activity))
}
