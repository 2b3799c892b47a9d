/*
 * Collects tool positions while the owner is in at least the given lifecycle state. A fresh
 * ToolScrollPosition scrolls the tools list each time collection restarts.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Int>.collectToolScroll(
    owner: LifecycleOwner,
    lifeCycleState: Lifecycle.State,
    activity: EditSlideshowActivity
) = owner.repeatOnLifecycle(lifeCycleState) {
    collect(ToolScrollPosition(this, activity))
}
