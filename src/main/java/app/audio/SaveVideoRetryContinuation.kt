package app.audio

import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel
import kotlinx.coroutines.delay

suspend fun ExportSlideShowViewModel.saveVideoRetry() {
    var delayTime = 2000L
    for (i in 1 until 9) {
        // The wait grows with each step
        delayTime *= i
        delay(timeMillis = delayTime)
        if (progress.value >= 10) {
            break
        } else {
            progress.value += 1
        }
    }
}
