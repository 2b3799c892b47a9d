/*
 * Shows a horizontal list of frames for one frame category, chosen by the "frameCategory" argument
 * and read from the activity-scoped EditSlideshowViewModel. initViews resolves the category and
 * gets its items from memory, from a JSON cache in preferences, or by starting a LoadListFrameJob.
 * showFrames then marks each item's download state from files on disk and fills the adapter.
 * observerViewModel sends category updates to FrameCategoryUpdateHandler and, while the fragment
 * is started, keeps the adapter's selection in step with selectedFrameFlow.
 */
package app.fragment.frame

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FrameDetailAdapter
import app.audio.LoadListFrameJob
import app.callbacks.FrameCategoryUpdateHandler
import app.callbacks.TextStickerOrFrameHandler
import app.config.AppConfig
import download.DownloadState
import app.extensions.getStringRes
import app.extensions.gone
import app.extensions.isNetworkAvailable
import app.extensions.show
import app.media.ServiceBridge
import app.media.setDebouncedClickListener
import app.ui.binding.FragmentListFrameBinding
import app.video.render.PathUtils
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.model.FrameCategory
import com.dorvetor.videomaker.model.FrameItem
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

class ListFrameFragment : BaseHiltFragment<FragmentListFrameBinding>(FragmentListFrameBinding::inflate) {
    @Inject
    lateinit var configApp: AppConfig

    val viewModel by activityViewModels<EditSlideshowViewModel>()
    lateinit var frameDetailAdapter: FrameDetailAdapter
    private var selectedCategory: FrameCategory? = null

    /**
     * Falls back to an empty string when no category has been resolved, so the retry reload and
     * the disk path built in showFrames still get a non-null id.
     */
    val categoryId: String
        get() = selectedCategory?.id ?: ""

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun initObservers() {
        binding.tvRetry.setDebouncedClickListener {
            // The progress bar shown here is hidden again by showFrames when items arrive.
            binding.progressBar.show()
            viewModel.reloadFrames(
                categoryId
            )
        }
    }

    override fun initViews() {
        val category = arguments?.getString("frameCategory") ?: ""
        // When no category matches the argument, initViews returns before the adapter exists,
        // which is why the selected-frame collector checks isInitialized.
        selectedCategory = viewModel.frameCategories().firstOrNull { it.id == category } ?: return
        frameDetailAdapter = FrameDetailAdapter(
            requireContext(), TextStickerOrFrameHandler(1, this)
        )
        binding.detailFrameRV.adapter = frameDetailAdapter
        binding.detailFrameRV.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.progressBar.visibility =
            if (frameDetailAdapter.items.isNotEmpty()) View.GONE else View.VISIBLE

        when (categoryId) {
            "Offline" -> {
                // The "Offline" category uses the items it already holds, with no lookup in the
                // loaded category results.
                showFrames(selectedCategory!!.listFrameItem)
                _binding?.progressBar?.gone()
            }
            else -> {
                val categories = viewModel.frameCategoryListResult?.results ?: return
                val currentCategory = categories.firstOrNull {
                    it.id == categoryId
                } ?: return

                val listFrameItems = currentCategory.listFrameItem
                if (listFrameItems.isNullOrEmpty()) {
                    // The cache key is "FRAME_" followed by the category id, so a category with id
                    // 12 is read from "FRAME_12".
                    val string = configApp.preferences.getString("FRAME_${currentCategory.id}", "").toString()
                    if (string.isNotEmpty()) {
                        currentCategory.listFrameItem = ServiceBridge.parseJsonArray(
                            string,
                            FrameItem::class.java
                        )
                    } else {
                        val model = viewModel
                        // The job runs in viewModelScope rather than the fragment's scope;
                        // returning here leaves the list empty and the progress bar showing.
                        model.viewModelScope.launch { LoadListFrameJob(model, categoryId).run() }
                        return
                    }
                }
                showFrames(currentCategory.listFrameItem)
            }
        }
    }

    override fun observerViewModel() {
        val frameCategoryUpdateHandler = FrameCategoryUpdateHandler(1, this)
        viewModel.frameCategoryLiveData.observe(
            this,
            frameCategoryUpdateHandler::invoke
        )
        val selectedFrameFlow = viewModel.selectedFrameFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the fragment is at least STARTED and is restarted
                // each time it becomes started again.
                selectedFrameFlow.collect { frameItem ->
                    if (::frameDetailAdapter.isInitialized) {
                        frameDetailAdapter.setSelectedItem(frameItem)
                        val index = frameDetailAdapter.items.indexOf(frameItem)
                        // Index 0 and -1 (a frame not in this category) both skip scrolling.
                        if (index > 0) {
                            scrollToPosition(index)
                        }
                    }
                }
            }
        }
    }

    fun updateItemState(frameItem: FrameItem, index: Int, state: DownloadState) {
        frameItem.stateDownload = state
        frameDetailAdapter.notifyItemChanged(index)
    }

    fun scrollToPosition(itemIndex: Int) {
        val layoutManager = _binding?.detailFrameRV?.layoutManager as LinearLayoutManager
        val rvCount = frameDetailAdapter.items.count()

        var index = itemIndex
        // Scrolls one step past the target so that a neighbour also comes into view: with items 3
        // to 8 visible, index 8 becomes 9 and index 4 becomes 3.
        if (index >= layoutManager.findLastVisibleItemPosition() - 1) {
            index += 1
        } else if (index <= layoutManager.findFirstVisibleItemPosition() + 1) {
            index -= 1
        }

        // Clamps the shifted index to the list, so 9 in a list of 9 items becomes 8.
        if (index < 0) index = 0
        else if (index >= rvCount) index = rvCount - 1

        _binding?.detailFrameRV?.smoothScrollToPosition(index)
    }

    fun showFrames(listFrameItem: ArrayList<FrameItem>) {
        _binding?.progressBar?.gone()
        if (listFrameItem.isNotEmpty()) {
            listFrameItem.forEach {
                // Each item starts as NOT_DOWNLOAD and is marked DOWNLOADED only if its asset
                // folder proves otherwise below.
                it.stateDownload = DownloadState.NOT_DOWNLOAD
                val folder = File(
                    PathUtils.join(
                        MyApp.appContext.getExternalFilesDir(null), "/Frame"
                    )
                )
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // The folder checked is <external files>/Frame/<categoryId>/<frame id>.
                val path = "${folder.absolutePath}/${categoryId}/${it.id}"
                val assetsFolder = File(path)
                if (assetsFolder.exists()) {
                    val listFile = assetsFolder.listFiles()!!
                    if (listFile.isNotEmpty()) {
                        // Only these frame asset files are kept; anything else is removed.
                        val set = setOf(
                            "POSITION_RIGHT_TOP.png",
                            "POSITION_LEFT_BOTTOM.png",
                            "POSITION_CENTER_TOP.png",
                            "POSITION_CENTER_RIGHT.png",
                            "POSITION_CENTER_LEFT.png",
                            "POSITION_RIGHT_BOTTOM.png",
                            "frame.png",
                            "POSITION_CENTER_BOTTOM.png",
                            "POSITION_LEFT_TOP.png"
                        )

                        listFile.forEach { tempFile ->
                            if (!set.contains(tempFile.name)) {
                                tempFile.delete()
                            }
                        }

                        // The frame counts as downloaded only if at least one file from the
                        // allowed set is left after the deletions.
                        if (assetsFolder.listFiles().isNotEmpty()) {
                            it.stateDownload = DownloadState.DOWNLOADED
                        } else {
                            it.stateDownload = DownloadState.NOT_DOWNLOAD
                            assetsFolder.deleteOnExit()
                        }
                    }
                }
            }
        }
        frameDetailAdapter.replaceItems(listFrameItem)

        val tvRetry = _binding?.tvRetry ?: return
        // The retry label appears only for an empty list, and its text depends on whether a
        // network connection is available.
        tvRetry.visibility = if (listFrameItem.isEmpty()) View.VISIBLE else View.GONE
        if (tvRetry.isVisible) {
            tvRetry.text = tvRetry.getStringRes(
                when (tvRetry.context.isNetworkAvailable()) {
                    false -> R.string.please_check_internet_connection
                    else -> R.string.tap_to_refresh
                }
            )
        }
    }
}
