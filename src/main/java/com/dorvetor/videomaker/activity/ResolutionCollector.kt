/*
 * Collects video-quality values only while the owner is in at least the given lifecycle state.
 * Each value updates the quality label through a ResolutionLabelUpdater.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import enums.VideoQuality
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<VideoQuality>.collectResolution(
    owner: LifecycleOwner,
    lifeCycleState: Lifecycle.State,
    activity: EditSlideshowActivity
) = owner.repeatOnLifecycle(lifeCycleState) {
    collect(ResolutionLabelUpdater(this, activity))
}
