/*
 * Collects filter ids and passes each one to a FilterThumbnailEmitter bound to the activity.
 */
package com.dorvetor.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Int>.collectFilterThumbnail(
    activity: EditSlideshowActivity
) = collect(FilterThumbnailEmitter(activity))
