package app.audio

import android.opengl.GLES20
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private suspend fun EffectVideoViewModel.playVideo() {
    var duration = 0L
    var currentTime = 0L
    var seekTo = false
    withContext(Dispatchers.Main) {
        // Duration is read once; a later position that differs from it triggers the alignment
        // seek.
        duration = this@playVideo.playerManager.player?.V() ?: 0L
    }

    if (!currentCoroutineContext().isActive)
        return

    withContext(Dispatchers.Main) {
        val ms = this@playVideo.playerManager.player?.V() ?: 0L
        currentTime = ms

        // seekTo makes this alignment seek happen at most once per call.
        if (!seekTo && duration != ms) {
            seekTo = true

            // Align to the next 40 ms step
            val seekMs = (ms / 40 + 1) * 40
            // For example, 1234 ms gives 1240, and an exact 1200 still moves on to 1240.
            this@playVideo.seekPlayer(seekMs)
        }

        this@playVideo.currentPosition.value = currentTime
        // Stopping at endTime applies only when endTime differs from the full video duration.
        if (this@playVideo.endTime != this@playVideo.videoItem!!.duration && currentTime >= this@playVideo.endTime) {
            this@playVideo.pausePlayer()
            this@playVideo.resetPosition(0L)
        }
    }
    // Runs until the coroutine is cancelled, with each pass taking about 40 ms.
    while (true) {
        run {
            val next = this@playVideo.filter
            if (next != null) {
                // Shader time advances 1/60 s per pass and wraps at 60 s, so 59.99 becomes about
                // 0.0067.
                val nextTime = this@playVideo.shaderTime + (1f / 60f)
                this@playVideo.shaderTime = if (nextTime >= 60f) {
                    nextTime % 60f
                } else {
                    nextTime
                }
                next.time = this@playVideo.shaderTime
                // A negative uniform location means the shader lacks this uniform, so the upload
                // is skipped.
                next.timeUniform.let { if (it >= 0) GLES20.glUniform1f(it, -next.time) }
            }
        }

        if (currentTime >= this@playVideo.nextMarkTime) {
            this@playVideo.reachedMark.value = this@playVideo.nextMarkTime
            this@playVideo.nextMarkTime = this@playVideo.nextMark(
                this@playVideo.nextMarkTime,
                this@playVideo.markData()
            )
        }

        if (!this@playVideo.skipTimes.isNullOrEmpty()) {
            // currentTime is stepped 40 ms ahead here and is replaced by the player's position
            // after the delay.
            currentTime += 40L
            if (currentTime >= this@playVideo.nextSkipTime) {
                this@playVideo.seekPlayer(currentTime)
                this@playVideo.onSkip(this@playVideo.nextSkipTime)
            }
        }

        delay(timeMillis = 40L)
        if (!currentCoroutineContext().isActive)
            return

        withContext(Dispatchers.Main) {
            currentTime = this@playVideo.playerManager.player?.V() ?: 0L
            if (!seekTo && duration != currentTime) {
                seekTo = true

                val seekMs = (currentTime / 40 + 1) * 40
                this@playVideo.seekPlayer(seekMs)
            }

            this@playVideo.currentPosition.value = currentTime
            if (this@playVideo.endTime != this@playVideo.videoItem!!.duration && currentTime >= this@playVideo.endTime) {
                this@playVideo.pausePlayer()
                this@playVideo.resetPosition(0L)
            }
        }
    }
}
