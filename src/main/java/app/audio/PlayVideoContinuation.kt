/*
 * Runs the video editor's playback loop until its coroutine is cancelled. On the main thread it
 * reads the ExoPlayer position and publishes it to currentPosition. When lastSeekTime differs from
 * the video's duration and is reached, it pauses and rewinds to 0. Each 40 ms tick advances
 * shaderTime into the GL time uniform, moves selectedTab and currentProgress past reached
 * boundaries, and re-seeks animated items. The local seekTo flag allows only one alignment seek
 * per launch.
 */
package app.audio

import android.opengl.GLES20
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The editor's playback loop as the block EffectVideoViewModel.startPlayer launches; pausePlayer
 * cancels it.
 */
class PlayVideoContinuation(private val viewModel: EffectVideoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.playVideo()
}

private suspend fun EffectVideoViewModel.playVideo() {
    // Holds the position read at launch, not the video length; a later reading that differs means
    // playback has moved, which triggers the one alignment seek.
    var duration = 0L
    var currentTime = 0L
    var seekTo = false
    withContext(Dispatchers.Main) {
        duration = this@playVideo.exoPlayerEditVideo.exoPlayer?.currentPosition ?: 0L
    }

    if (!currentCoroutineContext().isActive)
        return

    withContext(Dispatchers.Main) {
        val ms = this@playVideo.exoPlayerEditVideo.exoPlayer?.currentPosition ?: 0L
        currentTime = ms

        // Worked example: a position of 1234 ms gives 1234 / 40 = 30, then 31 * 40 = 1240 ms.
        if (!seekTo && duration != ms) {
            seekTo = true

            // Align to the next 40 ms step
            val seekMs = (ms / 40 + 1) * 40
            this@playVideo.seekTo(seekMs)
        }

        this@playVideo.currentPosition.value = currentTime
        // Stopping at lastSeekTime applies only when it differs from the full video duration.
        if (this@playVideo.lastSeekTime != this@playVideo.videoItem!!.duration && currentTime >= this@playVideo.lastSeekTime) {
            this@playVideo.pausePlayer()
            this@playVideo.seekTo(0L)
        }
    }
    while (true) {
        run {
            val next = this@playVideo.exoPlayerConfig
            if (next != null) {
                // Advances 1/60 s per tick and wraps at 60; for example, 59.99 + 0.0167 = 60.0067
                // becomes about 0.0067.
                val nextTime = this@playVideo.shaderTime + (1f / 60f)
                this@playVideo.shaderTime = if (nextTime >= 60f) {
                    nextTime % 60f
                } else {
                    nextTime
                }
                next.time = this@playVideo.shaderTime
                // A negative uniform location means the shader has no time uniform, so nothing is
                // set.
                next.timeUniform.let { if (it >= 0) GLES20.glUniform1f(it, next.time) }
            }
        }

        // currentProgress is the next boundary; once it is reached, the tab shows it and
        // findNextStart supplies the following one.
        if (currentTime >= this@playVideo.currentProgress) {
            this@playVideo.selectedTab.value = this@playVideo.currentProgress
            this@playVideo.currentProgress = this@playVideo.findNextStart(
                this@playVideo.currentProgress,
                this@playVideo.defaultStickerId
            )
        }

        if (!this@playVideo.sortedAnimItems.isNullOrEmpty()) {
            // Moves the local time forward by one tick so the effect seeks ahead; the main-thread
            // read after the delay overwrites it.
            currentTime += 40L
            if (currentTime >= this@playVideo.animStartTime) {
                // seekTo also moves the effect to the new position and finds its next boundary.
                this@playVideo.seekTo(currentTime)
            }
        }

        delay(timeMillis = 40L)
        // Cancellation from pausePlayer ends the loop here; this is the loop's only exit.
        if (!currentCoroutineContext().isActive)
            return

        withContext(Dispatchers.Main) {
            currentTime = this@playVideo.exoPlayerEditVideo.exoPlayer?.currentPosition ?: 0L
            if (!seekTo && duration != currentTime) {
                seekTo = true

                val seekMs = (currentTime / 40 + 1) * 40
                this@playVideo.seekTo(seekMs)
            }

            this@playVideo.currentPosition.value = currentTime
            if (this@playVideo.lastSeekTime != this@playVideo.videoItem!!.duration && currentTime >= this@playVideo.lastSeekTime) {
                this@playVideo.pausePlayer()
                this@playVideo.seekTo(0L)
            }
        }
    }
}
