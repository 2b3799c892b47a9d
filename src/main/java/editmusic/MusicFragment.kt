/*
 * Lists the songs on the device and keeps the list's selected and playing rows in step with a
 * MusicViewModel shared at activity level. initViews sets up the adapter, then loads songs each
 * time the fragment is started, asking for the audio or storage permission first when it is
 * missing. initListeners collects the view model's flows while the fragment is started: the song
 * list drives the empty message and the settings button, and playback updates mark rows again.
 * musicAdapter is lateinit and only assigned in initViews, so the collectors must not run before
 * it.
 */
package editmusic

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MusicAdapter
import app.extensions.gone
import app.extensions.hasStoragePermission
import app.media.setDebouncedClickListener
import app.permission.PermissionListener
import app.permission.request.PermissionRequest
import app.ui.binding.FragmentMyMusicBinding
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.MusicItem
import com.dorvetor.videomaker.viewmodel.MusicViewModel
import kotlinx.coroutines.launch

class MusicFragment : BaseBindingFragment<FragmentMyMusicBinding>(FragmentMyMusicBinding::inflate) {

    /**
     * Scoped to the host activity, so other fragments in the same activity see the same instance.
     */
    val viewModel by activityViewModels<MusicViewModel>()
    private lateinit var musicAdapter: MusicAdapter

    companion object {
        const val DEFAULT_POSITION = 0
    }


    override fun initObservers() {
        binding.goToSetting.setDebouncedClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // Opens this app's system details page so the user can grant the permission by
                // hand.
                setData(Uri.fromParts("package", requireActivity().packageName, null))
            })
        }
    }

    override fun initViews() {
        musicAdapter = MusicAdapter(requireContext(), MusicItemSelectedListener(this) as (MusicItem, Int) -> Unit)
        binding.musicRV.layoutManager = LinearLayoutManager(requireContext())
        binding.musicRV.adapter = musicAdapter
        lifecycleScope.launch {
            // The block runs again on each return to STARTED, so coming back from settings with
            // the permission granted reloads the songs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (hasStoragePermission(requireContext())) {
                    viewModel.loadSongsFromDevice(requireContext())
                } else {
                    val permission =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.WRITE_EXTERNAL_STORAGE
                    val request = PermissionRequest()
                    request.listener = object : PermissionListener {
                        override fun onGranted() {
                            viewModel.loadSongsFromDevice(requireContext())
                        }

                        override fun onDenied(permissions: List<String>) {
                            // Nothing to do when the permission is denied
                        }
                    }
                    request.permissions = arrayOf(permission)
                    request.request()
                }
            }
        }
    }

    override fun initListeners() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allSongsState.collect { data ->
                    binding.progressBar.gone()
                    musicAdapter.replaceItems(data)
                    binding.tvEmpty.isVisible = data.isEmpty()
                    // Set here for the empty case, but overridden below once the permission is
                    // known.
                    binding.goToSetting.isVisible = data.isEmpty()
                    if (data.isEmpty()) {
                        val hasPermission = hasStoragePermission(requireContext())
                        binding.tvEmpty.text =
                            getString(if (hasPermission) R.string.no_music else R.string.need_permission)
                        binding.goToSetting.isVisible = !hasPermission
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPlayingState.collect {
                    // Rows are redrawn only when selectItem returns true.
                    if (musicAdapter.selectItem(viewModel.currentSong)) {
                        musicAdapter.notifySelectedChanged()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentSongState.collect {
                    // Updates the selection without asking the adapter to redraw.
                    musicAdapter.selectItem(viewModel.currentSong)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressState.collect {
                    // Each progress update sets the playing item again and refreshes the selected
                    // row.
                    musicAdapter.playingItem = viewModel.currentSong
                    musicAdapter.notifySelectedChanged()
                }
            }
        }
    }
}
