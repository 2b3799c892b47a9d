package app.audio

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms and then up to about 10 s more for frameData before playback starts.
 */
private suspend fun EditSlideshowViewModel.readyPlay() = withContext(Dispatchers.IO) {
    val that = this@readyPlay
    delay(500)
    // Wait up to 100 x 100 ms for the first frame to be prepared
    repeat(100) {
        if (that.frameData != null)
            return@repeat
        delay(100)
    }
    // After the wait it marks itself ready and starts playing even if frameData is still null.
    that.isReady = true
    that.currentFrame.value = that.frameData
    that.isLoading.value = false
    that.play()
    that.currentStep.value = 0
    that.onReadyToPlay()
}

/** The wait and start above, as the editor launches it in the view model's scope. */
class ReadyPlayContinuation(
    private val viewModel: EditSlideshowViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.readyPlay()
    }
}
