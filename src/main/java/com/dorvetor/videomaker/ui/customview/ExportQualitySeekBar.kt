package com.dorvetor.videomaker.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import enums.VideoQuality

/**
 * Seek bar of ExportQualityDialog with one step per VideoQuality (SD, HD, Full HD, QHD). Moving it
 * reports the quality of the step to the callback set with [setChangeQualityCallback].
 */
class ExportQualitySeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    private var changeQualityCallback: ((VideoQuality) -> Unit)? = null

    init {
        max = VideoQuality.values().size - 1
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                changeQualityCallback?.invoke(VideoQuality.values()[progress])
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setChangeQualityCallback(callback: (VideoQuality) -> Unit) {
        changeQualityCallback = callback
    }

    /** Moves to the step of [quality] (the saved choice), which the callback then reports. */
    fun setQualitySave(quality: VideoQuality) {
        if (progress == quality.ordinal) changeQualityCallback?.invoke(quality)
        progress = quality.ordinal
    }
}
