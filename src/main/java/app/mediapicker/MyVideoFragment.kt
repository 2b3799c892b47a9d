/*
 * Shows the user's videos in the shared media list screen, keeping the list, empty view and
 * progress bar in step with view-model flows while the fragment is at least STARTED. initViews
 * asks for a fresh load, and three collectors react to the video list, the loading flag and
 * selection mode. List values that arrive during loading are applied once loading ends. Tapping a
 * video opens a player screen.
 */
package app.mediapicker

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.VideoPlayerActivity
import com.dorvetor.videomaker.model.MediaItem
import kotlinx.coroutines.launch

class MyVideoFragment : BaseMediaListFragment() {
    override fun getSingleDeleteMessageRes() = R.string.noti_delete_file

    override fun getScreenTitle() = "mp4"
    /**
     * Returns deletable, whose getter always yields true.
     */
    override fun isVideoMode() = deletable

    val deletable: Boolean
        get() = true

    override fun initViews() {
        super.initViews()
        lifecycleScope.launch {
            // repeatOnLifecycle reruns this block each time the fragment comes back to STARTED, so
            // videos are reloaded on every return and not just on first creation.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshVideos()
            }
        }
    }

    override fun observerViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.videos.collect { mediaItems ->
                    if (!viewModel.videoLoading.value) {
                        myStudioAdapter.replaceItems(mediaItems)
                        // The recycler and the empty view are shown exclusively; for example, an
                        // empty list hides the recycler and shows tvEmpty.
                        binding.recyclerView.visibility = if (mediaItems.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.tvEmpty.visibility = if (mediaItems.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.videoLoading.collect { isLoading ->
                    binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                    // Once loading ends, the recycler is made visible whatever the list size, and
                    // tvEmpty is set separately from the list below.
                    binding.recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
                    if (!isLoading) {
                        // The list and empty view are set here only once loading ends, from the latest list
                        // value, because list updates during loading were skipped.
                        myStudioAdapter.replaceItems(viewModel.videos.value)
                        binding.tvEmpty.visibility = if (viewModel.videos.value.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isSelectionMode.collect { isSelectionMode ->
                    if (isSelectionMode) {
                        myStudioAdapter.selectionMode = true
                        // A full rebind lets every visible row redraw with or without its
                        // selection UI.
                        myStudioAdapter.notifyDataSetChanged()
                    } else {
                        // Leaving selection mode also drops the current selection
                        myStudioAdapter.selectionMode = false
                        myStudioAdapter.notifyDataSetChanged()
                        myStudioAdapter.clearSelection()
                    }
                }
            }
        }
    }

    override fun onItemPlay(mediaItem: MediaItem) {
        // Does nothing if the fragment is not attached to a context.
        val context = context ?: return
        val videoItem = mediaItem.toVideoItem()
        val intent = Intent(context, VideoPlayerActivity::class.java)
        // The receiving activity has to read the item under this same key.
        intent.putExtra("extra_video_preview", videoItem)
        context.startActivity(intent)
    }

}
