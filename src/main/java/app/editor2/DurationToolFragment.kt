/*
 * Shows the selected slide duration and the total slideshow length, using a view model shared with
 * the host activity. initViews hooks the time selector to a handler. initObservers refreshes the
 * text whenever slideDuration or slideUpdate emits, for as long as the fragment is at least
 * STARTED.
 */
package app.editor2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.StickerRefreshAndShareHandler
import app.ui.binding.FragmentToolDurationBinding
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.launch

class DurationToolFragment :
    BaseBindingFragment<FragmentToolDurationBinding>(FragmentToolDurationBinding::inflate) {

    companion object {
        const val DEFAULT_INDEX = 0

        private fun updateDurationText(frg: DurationToolFragment, index: Int) {
            frg.binding.apply {
                selectTime.setTime(index)

                // The index is divided by 1000, and the total is selectSeconds times the slide
                // count plus the slide count minus one. For example, 3000 with 5 slides gives 3
                // and then 3*5+5-1 = 19.
                val selectSeconds = index / 1000
                val slideshow = frg.viewModel.value.slideshow
                val sumDuration =
                    selectSeconds * slideshow.slides.size + slideshow.slides.size - 1
                val formatDuration =
                    String.format(frg.getString(R.string.info_duration_format), selectSeconds, sumDuration)

                txtDes.text = formatDuration
            }
        }
    }

    /**
     * The view model comes from the activity's store, so it is the same instance the activity and
     * sibling fragments use.
     */
    @JvmField
    val viewModel = ViewModelLazy(
        EditSlideshowViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun initViews() {
        @Suppress("UNCHECKED_CAST")
        binding.selectTime.setSelectItem(StickerRefreshAndShareHandler(2, this) as (Int) -> Unit)
    }

    override fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.value.slideDuration.collect {
                    updateDurationText(this@DurationToolFragment, it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The total depends on the slide count, so it is recomputed from slideDuration's
                // current value whenever slideUpdate emits.
                viewModel.value.slideUpdate.collect {
                    updateDurationText(this@DurationToolFragment, viewModel.value.slideDuration.value)
                }
            }
        }
    }
}
