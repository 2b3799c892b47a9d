/*
 * Runs the preview player for an audio export and keeps its position observable: playAudio starts
 * exoPlayerVideo and a coroutine that copies its position into positionMs every 40 ms until
 * stopAudio or the next playAudio cancels it, while playing mirrors the requested state. Delay
 * callbacks from the base class only ever raise progress, and onCleared releases the player.
 */
package com.dorvetor.videomaker.viewmodel

import androidx.lifecycle.viewModelScope
import config.AppConfig
import app.media.StoragePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.ExoPlayerVideo
import java.io.File

class ExportAudioViewModel(val exoPlayerVideo: ExoPlayerVideo, configApp: AppConfig) :
    BaseDelay10SecondViewModel(configApp) {
    val configApp = configApp
    val positionMs = MutableStateFlow(0L)
    val durationMs = MutableStateFlow(0L)

    /** exoPlayerVideo and positionMs under the names the play toggle (SupplierDispatch), the finished export's job (MoveTempVideoJob) and its end action (ExportAudioResetAction) use; all first-commit names. */
    @JvmField
    val player = exoPlayerVideo
    @JvmField
    val currentPosition = positionMs
    val playing = MutableStateFlow(false)
    var outputPath: String? = null
    val outputFile = File(StoragePaths.tempExportDir)
    @JvmField
    var exportJob: Job? = null
    @JvmField
    var progressJob: Job? = null
    var isPlaying: Boolean = false
    @JvmField
    var playJob: Job? = null

    override fun onDelayFinished() {
        // Progress never moves back: with progress at 55, a progressPercent of 40 is ignored and
        // 70 replaces it.
        if (progressPercent > progress.value) {
            progress.value = progressPercent
        }
    }

    fun stopAudio() {
        // Cancelling the poll first freezes positionMs at the last value it read.
        playJob?.cancel()
        exoPlayerVideo.playWhenReady = false
        playing.value = false
    }

    fun playAudio() {
        exoPlayerVideo.playWhenReady = true
        playing.value = true
        // Polls the player position every 40 ms, reading it on the main thread
        playJob?.cancel()
        playJob = viewModelScope.launch(Dispatchers.IO) {
            delay(40)
            while (isActive) {
                withContext(Dispatchers.Main) {
                    positionMs.value = exoPlayerVideo.currentPosition
                }
                delay(40)
            }
        }
    }

    override fun onCleared() {
        exoPlayerVideo.release()
        timerJob?.cancel()
    }
}
