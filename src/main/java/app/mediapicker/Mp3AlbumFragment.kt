/*
 * Shows the extracted audio files as a list, loading them again each time the fragment reaches
 * STARTED. Two collectors share the rendering: one follows the loading flag and fills the adapter
 * once loading ends, and the other follows the music list but ignores it while loading is in
 * progress. A third collector switches the adapter in and out of selection mode, and tapping an
 * item opens the audio player.
 */
package app.mediapicker

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.startActivityWithAnim
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.AudioPlayerActivity
import com.dorvetor.videomaker.model.MediaItem
import kotlinx.coroutines.launch

class Mp3AlbumFragment : BaseMediaListFragment() {

    override fun isVideoMode() = false

    override fun getSingleDeleteMessageRes() = R.string.noti_delete_audio

    override fun getScreenTitle() = "mp3"

    override fun initViews() {
        super.initViews()
        binding.tvEmpty.run {
            text = getString(R.string.no_audio_files_extracted)
        }
        // Because of repeatOnLifecycle, loadMusic runs again whenever the fragment goes back to
        // STARTED, so returning to this screen reloads the list.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadMusic()
            }
        }
    }

    override fun initObservers() {

    }

    override fun initListeners() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.musicLoading.collect { isLoading ->
                    binding.progressBar.isVisible = isLoading
                    binding.recyclerView.isVisible = !isLoading
                    // The adapter is refilled here because list updates that arrive during loading
                    // are dropped by the music collector below.
                    if (!isLoading) {
                        myStudioAdapter.replaceItems(viewModel.music.value)
                        binding.tvEmpty.isVisible = viewModel.music.value.isEmpty()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.music.collect { items ->
                    if (viewModel.musicLoading.value) return@collect
                    myStudioAdapter.replaceItems(items)
                    // This collector hides the list when it is empty, which the loading collector
                    // does not do.
                    binding.recyclerView.isVisible = items.isNotEmpty()
                    binding.tvEmpty.isVisible = items.isEmpty()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isSelectionMode.collect { isSelectionMode ->
                    if (isSelectionMode) {
                        myStudioAdapter.selectionMode = true
                        myStudioAdapter.notifyDataSetChanged()
                    } else {
                        myStudioAdapter.selectionMode = false
                        myStudioAdapter.notifyDataSetChanged()
                        // Leaving selection mode also drops any items selected so far.
                        myStudioAdapter.clearSelection()
                    }
                }
            }
        }
    }

    override fun onItemPlay(mediaItem: MediaItem) {
        activity?.startActivityWithAnim(AudioPlayerActivity(), Bundle().apply {
            // The player must read the item back under this same key.
            putParcelable("extra_audio", mediaItem)
        })
    }
}
