package app.audio

import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The editor's playback loop, started by EffectVideoViewModel.startPlayer and cancelled by
 * pausePlayer. Every 40 ms, on the main thread, it publishes the player's position, moves the
 * animated effect and the visible stickers on when the position passes their next boundary, and
 * stops at the end of the chosen range (lastSeekTime), going back to its start.
 */
suspend fun EffectVideoViewModel.playVideo() {
    while (currentCoroutineContext().isActive) {
        withContext(Dispatchers.Main) {
            val position = exoPlayerEditVideo.player?.currentPosition ?: 0L
            seekState.value = position
            if (animStartTime != 0L && position >= animStartTime) {
                updateEffectAt(position)
                updateAnimStartTime(position)
            }
            if (position >= currentProgress) {
                selectedTab.value = position.toInt()
                currentProgress = findNextStart(position.toInt(), defaultStickerId)
            }
            val item = videoItem
            if (item != null && lastSeekTime != item.duration && position >= lastSeekTime) {
                pausePlayer()
                seekTo(0L)
            }
        }
        delay(40L)
    }
}
