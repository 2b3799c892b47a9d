package app.audio

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms and then up to about 10 s more for the first slides before playback starts.
 */
suspend fun EditSlideshowViewModel.readyPlay() = withContext(Dispatchers.IO) {
    val that = this@readyPlay
    delay(500)
    // Wait up to 100 x 100 ms for the first frame to be prepared
    for (attempt in 0 until 100) {
        if (that.isSlideReady.value)
            break
        delay(100)
    }
    // After the wait it marks itself ready and starts playing even if the slides are not ready.
    that.isPlayerReady = true
    that.isLoading.value = false
    that.play()
}
