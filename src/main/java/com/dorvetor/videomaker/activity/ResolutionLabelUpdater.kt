/*
 * Turns each emitted VideoQuality into the text shown in the quality bar's label, cast from the
 * generic value at runtime.
 */
package com.dorvetor.videomaker.activity

import enums.VideoQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ResolutionLabelUpdater<T>(
    private val scope: CoroutineScope,
    private val activity: EditSlideshowActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(activity) {
            val quality = value as VideoQuality
            binding.qualityBar.tvQuality.text = when (quality) {
                VideoQuality.SD_480P -> "480P"
                VideoQuality.HD_720P -> "720P"
                VideoQuality.FULL_HD_1080P -> "1080P"
                else -> "1440P"
            }
        }
    }
}
