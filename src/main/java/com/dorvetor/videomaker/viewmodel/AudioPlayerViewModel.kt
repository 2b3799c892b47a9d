package com.dorvetor.videomaker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.ExoPlayerVideo

class AudioPlayerViewModel(private val exoPlayerVideo: ExoPlayerVideo) : ViewModel() {
    private var playJob: Job? = null
    val currentPosition = MutableStateFlow<Long>(0)
    val title = MutableStateFlow<String>("")
    val duration = MutableStateFlow<Long>(0)
    val isPlaying = MutableStateFlow(false)

    fun stopAudio() {
        playJob?.cancel()
        exoPlayerVideo.playWhenReady(false)
        isPlaying.value = false
    }

    /**
     * Calling this again without stopAudio replaces playJob without cancelling the loop already
     * running.
     */
    fun playAudio() {
        exoPlayerVideo.playWhenReady(true)
        isPlaying.value = true

        // The player is read on the main thread every 40 ms, about 25 times a second, until
        // stopAudio cancels the job. The value is published to duration.
        playJob = viewModelScope.launch(Dispatchers.IO) {
            delay(40)

            while (isActive) {
                withContext(Dispatchers.Main) {
                    duration.value = exoPlayerVideo.currentPosition
                }
                delay(40)
            }
        }
    }
}
