/*
 * Marks the editor as loading, then on the IO dispatcher resets the current index to -1 and stores
 * the slideshow's frame at position 0 as firstFrame.
 */
package app.audio

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFirstFrameJob(
    private val viewModel: EditSlideshowViewModel
) {

    suspend fun run() {
        viewModel.loading.value = true
        withContext(Dispatchers.IO) {
            viewModel.updateCurrentIndex(-1)
            viewModel.firstFrame = viewModel.slideShow.frameAt(0)
        }
    }
}
