/*
 * Counts the view model's delay up in 100 ms steps until it reaches 10 seconds and calls
 * onDelayFinished after every step.
 */
package app.audio

import com.dorvetor.videomaker.viewmodel.BaseDelay10SecondViewModel
import kotlinx.coroutines.delay

class DelayTickJob(
    private val viewModel: BaseDelay10SecondViewModel
) {

    suspend fun run() {
        while (viewModel.delayMillis < 10_000) {
            delay(100)
            viewModel.delayMillis += 100
            viewModel.onDelayFinished()
        }
    }
}
