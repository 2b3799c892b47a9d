package app.audio

import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel
import kotlinx.coroutines.delay

class FakeProgress(private val viewModel: ExportVideoEffectViewModel) {
    suspend operator fun invoke() {
        // Waits run 2000, 4000, 12000, 48000 ms and onward; eight ticks at most, and progress
        // never goes past 10.
        var delayMillis = 2000L
        var i = -1
        while (++i < 8) {
            // Each wait is the previous one multiplied by the step number
            delayMillis *= (i + 1).toLong()
            delay(delayMillis)
            if (viewModel.progress.value >= 10) break
            viewModel.progress.value += 1
        }
    }
}
