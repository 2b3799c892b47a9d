package app.audio

import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The export's progress steps as the block ExportSlideShowViewModel launches beside the save. */
class SaveVideoRetryContinuation(private val viewModel: ExportSlideShowViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveVideoRetry()
}

private suspend fun ExportSlideShowViewModel.saveVideoRetry() {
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
