/*
 * Shows the view model's visible stickers as a horizontal list, and shows an empty-state text in
 * its place when there are none. initViews gets the view model, builds the adapter and fills the
 * list. The observers then rebuild the list when stickers are removed or new bitmaps arrive, and
 * move the highlight to the view model's selected id.
 */
package app.editor2

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StickerSelectedAdapter
import app.callbacks.EditClickHandler
import app.media.ViewExtensionsKt.setDebouncedClickListener
import app.slideshow.FragmentClickHandler
import app.slideshow.SlideshowMoveHandler
import app.ui.binding.FragmentToolStickerBinding
import app.videoedit.BaseBindingFragment
import listener.ISticker
import com.dorvetor.videomaker.viewmodel.StickerViewModel
import kotlinx.coroutines.launch

class StickerToolFragment : BaseBindingFragment<FragmentToolStickerBinding>(
    FragmentToolStickerBinding::inflate
) {
    /**
     * Both lateinit fields are set only in initViews, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stickerAdapter: StickerSelectedAdapter
    @get:JvmName("toolStickerViewModel")
    lateinit var stickerViewModel: StickerViewModel

    override fun initViews() {
        stickerViewModel = getStickerViewModel()
        stickerAdapter = StickerSelectedAdapter(requireContext(), EditClickHandler(2, this))
        binding.stickerRV.adapter = stickerAdapter
        binding.stickerRV.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        refreshStickerList()
    }

    override fun initListeners() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An id that matches no visible sticker passes null to the adapter, which clears
                // the highlight. Collection pauses below STARTED and resumes when the fragment
                // starts again.
                stickerViewModel.selectedId.collect { id ->
                    val info = stickerViewModel.getVisibleStickers().firstOrNull { it.id == id }
                    stickerAdapter.setSelectedItem(info)
                }
            }
        }

        stickerViewModel.stickerBitmaps.observe(this) {
            // A new sticker bitmap rebuilds the list, but only while this tool is on screen.
            SlideshowMoveHandler(this, 1).invoke(it)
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

    /**
     * The host activity must implement ISticker, or this cast throws ClassCastException.
     */
    fun notifyStickerAdd() {
        (activity as ISticker).addSticker()
    }

    fun refreshStickerList() {
        val list = stickerViewModel.getVisibleStickers()
        stickerAdapter.replaceItems(list)
        // Exactly one of the list and the empty text is visible, so an empty list shows only the
        // text.
        binding.stickerRV.isVisible = list.isNotEmpty()
        binding.tvTextEmpty.isVisible = list.isEmpty()
    }

    /** True while the fragment is resumed, so its list is the one on screen. */
    val isActive: Boolean
        get() = isFragmentResumed

    companion object {
        const val INITIAL_INDEX = 0
    }
}
