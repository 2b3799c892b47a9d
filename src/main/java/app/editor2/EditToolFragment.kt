/*
 * Hosts a horizontal thumbnail strip of the slideshow's slides and four action views, sharing the
 * activity-scoped EditSlideshowViewModel. initViews attaches the adapter and layout manager, fills
 * the strip through updateThumbs and registers the two result launchers. initListeners then
 * follows the view model's selected position to highlight and scroll the strip, and routes edit
 * events to a handler. The click handlers, the adapter provider and the result callbacks each
 * receive this fragment and work through its public members.
 */
package app.editor2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.setDebouncedClickListener
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.listeners.ImagePickResultHandler
import app.ui.listeners.TrimImageResultCallback
import app.ui.listeners.ViewClickHandler
import kotlinx.coroutines.launch
import app.callbacks.EffectActionHandler
import app.adapter.EditThumbAdapter
import app.videoedit.BaseBindingFragment
import app.ui.binding.FragmentToolEditBinding

class EditToolFragment :
    BaseBindingFragment<FragmentToolEditBinding>(FragmentToolEditBinding::inflate) {

    /**
     * Scoped to the host activity, so the same instance is shared with that activity and its other
     * fragments.
     */
    val viewModel by activityViewModels<EditSlideshowViewModel>()

    /**
     * Built on first access, which is the adapter assignment in initViews; the initializer object
     * receives this fragment.
     */
    val thumbAdapter: EditThumbAdapter by lazy(SlideshowAdapterProvider(this))

    /**
     * Both launchers are lateinit and assigned only in initViews, so launching either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    lateinit var trimImageLauncher: ActivityResultLauncher<Intent>

    override fun initObservers() {
        // Every action view gets a debounced listener whose handler holds this fragment.
        binding.tvAddImage.setDebouncedClickListener(app.editor2.ViewClickHandler(0, this))
        binding.tvEditImage.setDebouncedClickListener(EditorClickHandler(0, this))
        binding.tvSortImage.setDebouncedClickListener(FrameBottomClickListener(this))
        binding.tvDeleteImage.setDebouncedClickListener(ViewClickHandler(1, this))
    }

    override fun initViews() {
        binding.thumbRV.adapter = thumbAdapter
        val layoutManager = SpeedyLinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.thumbRV.layoutManager = layoutManager
        // Runs after the adapter is attached, so the initial slides and selection go into the
        // adapter the strip already uses.
        updateThumbs()

        @Suppress("UNCHECKED_CAST")
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickResultHandler(this) as ActivityResultCallback<ActivityResult>)
        trimImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TrimImageResultCallback(this))
    }

    override fun initListeners() {
        val positionFlow = viewModel.selectedPositionFlow
        // This collection lasts as long as the fragment's view lifecycle and touches the binding
        // on every emission.
        viewLifecycleOwner.lifecycleScope.launch {
            positionFlow.collect { position ->
                thumbAdapter.setSelectedPosition(position)
                // Relies on the manager installed in initViews being a LinearLayoutManager; any
                // other type throws ClassCastException here.
                val layoutManager = binding.thumbRV.layoutManager as LinearLayoutManager
                val adapterSize = thumbAdapter.items.size
                // Both lookups return RecyclerView.NO_POSITION (-1) when no item is visible.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Step one item past the visible edge so the neighbouring thumb comes into view
                val targetPos = when {
                    // With items 3 to 8 visible, position 7 or 8 targets position + 1, position 3
                    // or 4 targets position - 1, and 5 or 6 stay put; the upper test is checked
                    // first, so when both hold the strip moves forward.
                    position >= lastVisibleItemPosition - 1 -> position + 1
                    position <= firstVisibleItemPosition + 1 -> position - 1
                    else -> position
                }

                // Add position safety check
                val safePos = when {
                    targetPos < 0 -> 0
                    // Keeps the target inside 0..adapterSize - 1; for example, selecting the last
                    // of 10 items at the right edge gives target 10, which is clamped to 9.
                    targetPos >= adapterSize -> adapterSize - 1
                    else -> targetPos
                }

                binding.thumbRV.smoothScrollToPosition(safePos)
            }
        }

        // Bound to the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.editEvent.observe(viewLifecycleOwner, Observer(EffectActionHandler(1, this)))
    }

    fun updateThumbs() {
        // The index is read from the view model before the list is replaced and applied
        // afterwards, so the highlight refers to the new slide list.
        val selectedPosition = viewModel.currentImageIndex()
        thumbAdapter.replaceItems(viewModel.slideShow.slides)
        thumbAdapter.setSelectedPosition(selectedPosition)
    }

    companion object {
        const val INDEX_NONE = 0
    }
}
