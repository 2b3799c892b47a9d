package app.audio

import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The audio export's coroutine body (StartAudioExportAction launches it on the IO dispatcher): it
 * moves the finished temporary file into place through MoveTempVideoJob. The continuation argument
 * is the caller's null; the coroutine gets its own when it starts.
 */
class ExportAudioContinuation(
    private val viewModel: ExportAudioViewModel,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoveTempVideoJob(viewModel, path).run()
    }
}
