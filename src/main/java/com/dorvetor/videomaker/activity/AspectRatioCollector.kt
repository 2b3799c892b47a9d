/*
 * Collects aspect-ratio values and hands each one to a new AspectRatioEmitter bound to the given
 * activity.
 */
package com.dorvetor.videomaker.activity

import app.enums.RatioType
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<RatioType>.collectAspectRatio(
    activity: EditSlideshowActivity
) = collect(AspectRatioEmitter(activity))
