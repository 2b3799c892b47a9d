/*
 * Collects frame collage states, showing or hiding the frame view for each one.
 */
package com.dorvetor.videomaker.activity

import app.collage.FrameCollageState
import kotlinx.coroutines.flow.Flow

suspend fun FrameCollageCollector(flow: Flow<FrameCollageState?>, activity: EditSlideshowActivity) {
    flow.collect(FrameCollageEmitter(activity))
}
