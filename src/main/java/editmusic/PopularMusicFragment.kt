/*
 * Shows popular music in a RecyclerView and lets the user download songs from it. initViews must
 * run before observerViewModel, because all four collectors use musicAdapter, which initViews
 * creates. The collectors mirror the activity-scoped MusicViewModel: the song list, the selected
 * song and playback progress. A download first checks connectivity and passes the result to a
 * handler. MusicDownloadCallback reports the outcome by setting the item's state and refreshing
 * its row.
 */
package editmusic

import android.content.Context
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MusicAdapter
import ads.NoVideoInterstitialAd
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.MusicItem
import com.dorvetor.videomaker.viewmodel.MusicViewModel
import config.AppConfig
import app.ui.binding.FragmentPopularMusicBinding
import com.downloader.Error
import com.downloader.OnDownloadListener
import app.extensions.gone
import app.extensions.isNetworkAvailable
import app.extensions.showNetworkToast
import app.extensions.showToastRes
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.checkConnectInternet
import download.DownloadState

class PopularMusicFragment : BaseMusicFragment<FragmentPopularMusicBinding>(
    FragmentPopularMusicBinding::inflate
) {
    /**
     * Scoped to the activity, so other fragments of the same activity share this song and playback
     * state.
     */
    val viewModel by activityViewModels<MusicViewModel>()

    // Not private: the download handlers (Java) read the field, and find it null before initViews.
    lateinit var musicAdapter: MusicAdapter

    @Inject
    lateinit var configApp: AppConfig

    override fun initViews() {
        // The handler is cast to the adapter's (item, position) callback type, so the adapter
        // hands it an item and that item's index.
        musicAdapter = MusicAdapter(requireContext(), DownloadStatusHandler(this@PopularMusicFragment, requireContext()) as (MusicItem, Int) -> Unit)
        binding.rvPopularMusic.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPopularMusic.adapter = musicAdapter
    }

    override fun observerViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new list hides the loader and replaces all rows. An empty list shows the
                // empty text, so tvEmpty always follows the latest emission.
                viewModel.recentSongsState.collect {
                    binding.progressBar.gone()
                    musicAdapter.replaceItems(it)
                    binding.tvEmpty.isVisible = it.isEmpty()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPlayingState
                    .collect {
                        // The result of selectItem decides whether the selected row is redrawn; on
                        // false nothing is refreshed.
                        if (musicAdapter.selectItem(viewModel.currentSong)) {
                            musicAdapter.notifySelectedChanged()
                        }
                    }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentSongState.collect {
                    // Unlike the playing-state collector, this one updates the selection without
                    // notifying the adapter.
                    musicAdapter.selectItem(viewModel.currentSong)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressState.collect {
                    // Every progress emission sets the playing item and then redraws the whole
                    // list, not just the playing row.
                    musicAdapter.playingItem = viewModel.currentSong
                    musicAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initObservers() {
    }

    fun downloadMusic(item: MusicItem, pos: Int) {
        // A detached fragment has no context, so the call does nothing.
        val context = context ?: return
        // Receives the result of the internet connection check
        val onInternetChecked = DownloadResultHandler(pos, context, this@PopularMusicFragment, item) as (Boolean) -> Unit
        // With no network at all, the handler gets false at once and no check starts. Otherwise
        // the connection check runs on the IO dispatcher and reports its Boolean to the same
        // handler.
        if (!context.isNetworkAvailable()) {
            onInternetChecked(false)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            checkConnectInternet(context, onInternetChecked)
        }
    }

    class MusicDownloadCallback(
        private val position: Int,
        private val context: Context,
        private val fragment: PopularMusicFragment,
        private val item: MusicItem
    ) : OnDownloadListener {
        override fun onError(error: Error) {
            context.showNetworkToast()
            // A failed download sets the item back to NOT_DOWNLOAD and redraws its row.
            item.state = DownloadState.NOT_DOWNLOAD
            fragment.musicAdapter.notifyItemChanged(position)
        }

        override fun onDownloadComplete() {
            fragment.musicAdapter.notifyItemChanged(position)
            item.state = DownloadState.DOWNLOADED
            with(fragment) {
                activity?.apply {
                    showToastRes(R.string.download_completed, Toast.LENGTH_SHORT)
                    // The interstitial shows only while isFragmentResumed is true and the user is
                    // not premium. Its callback asks the view model to reset the tab.
                    if (isFragmentResumed) {
                        if (!configApp.isPremium) {
                            NoVideoInterstitialAd.SingletonHolder.INSTANCE.show(this@apply) {
                                fragment.viewModel.setActionChangeTab(LibAction(true, MusicActionType.RESET_TAB))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val INVALID_POSITION = -1
    }
}
