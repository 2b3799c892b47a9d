/*
 * Shows the hidden stickers in a horizontal row, with a label in its place when there are none,
 * and opens a text-entry dialog to add a new one. Tapping a sticker only records its id in the
 * sticker view model, and a flow collector turns that id back into the adapter's highlight. The
 * list is rebuilt on setup and whenever the sticker bitmaps or removed stickers change.
 * initListeners uses the lateinit fields that initViews assigns, so it must run after initViews.
 */
package app.editor2

import app.adapter.StickerSelectedAdapter
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.activity.EffectVideoActivity
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import com.dorvetor.videomaker.viewmodel.StickerViewModel
import app.ui.binding.ToolTextBinding
import app.rename.EnterTextDialog
import kotlinx.coroutines.launch
import app.media.setDebouncedClickListener

class TextToolFragment :
    BaseBindingFragment<ToolTextBinding>(ToolTextBinding::inflate) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The property's default JVM getter name would collide with the getStickerViewModel() function
     * called in initViews, so the getter is renamed.
     */
    @get:JvmName("toolStickerViewModel")
    lateinit var stickerViewModel: StickerViewModel
    lateinit var stickerAdapter: StickerSelectedAdapter

    override fun initObservers() {
        // The empty-state label and the add view both open the same dialog, and both are debounced
        // against rapid taps.
        binding.tvTextEmpty.setDebouncedClickListener { showAddDialog() }
        binding.viewAdd.setDebouncedClickListener { showAddDialog() }
    }

    override fun initViews() {
        stickerViewModel = getStickerViewModel()
        stickerAdapter =
            StickerSelectedAdapter(requireContext()) { sticker -> stickerViewModel.setSelectedId(sticker.id) }
        binding.stickerRV.adapter = stickerAdapter
        binding.stickerRV.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        updateStickerList()
    }

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection restarts each time the fragment reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stickerViewModel.selectedId.collect {
                    // An id that matches no hidden sticker yields null, which is passed to the
                    // adapter as is.
                    val sticker = stickerViewModel.getHiddenStickers().find { sti ->
                        sti.id == it
                    }
                    stickerAdapter.setSelectedItem(sticker)
                }
            }
        }

        stickerViewModel.stickerBitmaps.observe(this) {
            updateStickerList()
        }
        stickerViewModel.removedStickers.observe(this) {
            updateStickerList()
        }
    }

    fun showAddDialog() {
        // Playback is paused only for these two host activities; each cast throws if the view
        // model is not that subtype.
        when (activity) {
            is EditSlideshowActivity -> {
                val viewModel = stickerViewModel as EditSlideshowViewModel
                viewModel.pause()
            }

            is EffectVideoActivity -> {
                val viewModel = stickerViewModel as EffectVideoViewModel
                viewModel.pausePlayer()
            }
        }
        // The dialog opens with empty text, and StickerTextCallback holds this fragment so it can
        // act on the result.
        val dialog =
            EnterTextDialog(
                requireContext(),
                "",
                StickerTextCallback(this),
                NoOpAction(),
            )
        dialog.show()
    }

    /**
     * Rebuilds the sticker list; the sticker-bitmap handler (ActionClickHandler) calls it on each
     * new bitmap, as the observer in initListeners does.
     */
    fun refresh() = updateStickerList()

    /**
     * The list and the empty label are shown in turn: an empty list hides the row and shows the
     * label.
     */
    fun updateStickerList() {
        val data = stickerViewModel.getHiddenStickers()
        Log.e("dbg4242", "updateListSticker: $data")
        stickerAdapter.replaceItems(data)
        binding.stickerRV.isVisible = data.isNotEmpty()
        binding.tvTextEmpty.isVisible = data.isEmpty()
    }

}
