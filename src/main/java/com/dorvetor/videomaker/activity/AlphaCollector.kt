/*
 * Feeds each number from the flow to the fade view's alpha.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.flow.Flow

suspend fun AlphaCollector(flow: Flow<Number>, activity: EditSlideshowActivity) {
    flow.collect(AlphaEmitter(activity))
}
