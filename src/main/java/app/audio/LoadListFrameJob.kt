/*
 * Fetches the frame items of one category and refreshes that category's in-memory list and
 * download state. It caches the results as JSON in preferences under FRAME_ plus the id. It posts
 * the id with the payload to categoryFrames, or null on failure or exception.
 */
package app.audio

import com.google.gson.Gson
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import download.DownloadState

class LoadListFrameJob(
    private val viewModel: EditSlideshowViewModel,
    private val categoryId: String
) {

    suspend fun run() {
        val currentCategory = viewModel.categoryListResult?.results?.firstOrNull { it.id == categoryId }
        // The list is cleared before the request, so a failed fetch leaves it empty. If no
        // category matches the id, every later step on it is skipped.
        currentCategory?.listFrameItem?.clear()

        try {
            val apiKey = String(EditSlideshowViewModel.encodedKeyBytes, Charsets.UTF_8)
            val response = viewModel.frameRepository.api.fetchFrameItems(categoryId, apiKey)
            if (response.isSuccessful) {
                currentCategory?.stateDownload = DownloadState.DOWNLOADED
                val payload = response.body()
                payload?.results?.let {
                    currentCategory?.listFrameItem?.addAll(it)
                    val json = Gson().toJson(it)
                    val editor = viewModel.appConfig.preferences.edit()
                    editor.putString("FRAME_$categoryId", json)
                    editor.apply()
                }
                // postValue can be called off the main thread. The payload is posted even when its
                // results are null.
                viewModel.categoryFrames.postValue(Pair(categoryId, payload))
            } else {
                currentCategory?.stateDownload = DownloadState.ERROR
                viewModel.categoryFrames.postValue(Pair(categoryId, null))
            }
        } catch (e: Exception) {
            currentCategory?.stateDownload = DownloadState.ERROR
            viewModel.categoryFrames.postValue(Pair(categoryId, null))
        }
    }
}
