package com.dorvetor.videomaker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.LoadAudioCoroutine
import com.dorvetor.videomaker.model.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.ExoPlayerVideo

class AudioPlayerViewModel(@JvmField val exoPlayerVideo: ExoPlayerVideo) : ViewModel() {
    private var playJob: Job? = null
    @JvmField
    val currentPosition = MutableStateFlow<Long>(0)
    @JvmField
    val title = MutableStateFlow<String>("")
    val duration = MutableStateFlow<Long>(0)
    val isPlaying = MutableStateFlow(false)

    /**
     * Shows the item's folder and duration and starts playing its file.
     */
    fun loadAudio(item: MediaItem) {
        viewModelScope.launch(block = LoadAudioCoroutine(this, item, null) as suspend CoroutineScope.() -> Unit)
    }

    fun stopAudio() {
        playJob?.cancel()
        exoPlayerVideo.playWhenReady(false)
        isPlaying.value = false
    }

    /**
     * Calling this again without stopAudio cancels the loop already running before replacing
     * playJob.
     */
    fun playAudio() {
        playJob?.cancel()
        exoPlayerVideo.playWhenReady(true)
        isPlaying.value = true

        // The player is read on the main thread every 40 ms, about 25 times a second, until
        // stopAudio cancels the job. The value is published to currentPosition.
        playJob = viewModelScope.launch(Dispatchers.IO) {
            delay(40)

            while (isActive) {
                withContext(Dispatchers.Main) {
                    currentPosition.value = exoPlayerVideo.currentPosition
                }
                delay(40)
            }
        }
    }
}
