package app.callbacks

import androidx.lifecycle.viewModelScope
import app.audio.SelectFrameContinuation
import app.extensions.isNetworkAvailable
import app.fragment.frame.FrameDownloadPermissionCallback
import app.fragment.frame.ListFrameFragment
import app.media.checkConnectInternet
import com.dorvetor.videomaker.model.FrameItem
import download.DownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 1: a tap on a frame of ListFrameFragment. A downloaded frame is put on the slideshow; one
 * not downloaded yet is fetched once the internet is found reachable; a frame being downloaded
 * ignores the tap.
 */
class TextStickerOrFrameHandler(private val kind: Int, private val target: Any) : (Int, FrameItem) -> Unit {

    override fun invoke(position: Int, item: FrameItem) {
        val fragment = target as ListFrameFragment
        when (item.stateDownload) {
            DownloadState.DOWNLOADED -> {
                val viewModel = fragment.viewModel
                // Decoding the frame's parts reads files, so it runs off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SelectFrameContinuation(viewModel, item, fragment.categoryId))
            }
            DownloadState.DOWNLOADING -> Unit
            else -> {
                fragment.updateItemState(item, position, DownloadState.DOWNLOADING)
                val context = fragment.requireContext()
                val callback = FrameDownloadPermissionCallback(position, context, fragment, item)
                if (!context.isNetworkAvailable()) {
                    callback.invoke(false)
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The callback touches the list, so it is run on the main thread.
                        checkConnectInternet(context) { connected ->
                            CoroutineScope(Dispatchers.Main).launch { callback.invoke(connected) }
                        }
                    }
                }
            }
        }
    }
}
