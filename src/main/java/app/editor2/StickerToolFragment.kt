package app.editor2

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StickerSelectedAdapter
import app.media.ViewExtensionsKt.setDebouncedClickListener
import app.slideshow.FragmentClickHandler
import app.ui.binding.FragmentToolStickerBinding
import app.videoedit.BaseBindingFragment
import listener.ISticker
import com.dorvetor.videomaker.viewmodel.StickerViewModel
import kotlinx.coroutines.launch

class StickerToolFragment : BaseBindingFragment<FragmentToolStickerBinding>(
    FragmentToolStickerBinding::inflate
) {
    private lateinit var stickerAdapter: StickerSelectedAdapter
    @get:JvmName("toolStickerViewModel") lateinit var stickerViewModel: StickerViewModel

    override fun initViews() {
        // Assigned here because the listeners read these lateinit fields.
        stickerViewModel = getStickerViewModel()
        stickerAdapter = StickerSelectedAdapter(requireContext()) { stickerViewModel.setSelectedId(it.id) }
        binding.stickerRV.adapter = stickerAdapter
        binding.stickerRV.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        refreshStickerList()
    }

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts on each
            // return to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stickerViewModel.selectedId.collect { id ->
                    val info = stickerViewModel.getVisibleStickers().firstOrNull { it.id == id }
                    stickerAdapter.setSelectedItem(info)
                }
            }
        }

        stickerViewModel.stickerBitmaps.observe(this) {
            // A null position falls back to INITIAL_INDEX, so the first item is redrawn instead of
            // none.
            refreshStickerList()
        }

        stickerViewModel.removedStickers.observe(this) {
            lifecycleScope.launch {
                refreshStickerList()
            }
        }
    }

    override fun initObservers() {
        setDebouncedClickListener(binding.tvTextEmpty) { BackClickListener(this).invoke(it) }
        setDebouncedClickListener(binding.viewAdd, FragmentClickHandler(this, 1))
    }

    fun notifyStickerAdd() {
        (activity as ISticker).addSticker()
    }

    private fun refreshStickerList() {
        val list = stickerViewModel.getVisibleStickers()
        stickerAdapter.replaceItems(list)
        // Exactly one of the list and the empty-state text is shown.
        binding.stickerRV.isVisible = list.isNotEmpty()
        binding.tvTextEmpty.isVisible = list.isEmpty()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
