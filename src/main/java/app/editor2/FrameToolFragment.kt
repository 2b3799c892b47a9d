/*
 * Shows frame categories as a tab list above a pager with one ListFrameFragment per category, both
 * filled from the activity-shared EditSlideshowViewModel. initViews must run first: it creates the
 * adapter, fills both views and selects the first category. initListeners then watches the
 * download state and rebuilds both views when a finished download brings more categories, keeping
 * the previous selection if it still exists. selectPage moves the pager to a category and scrolls
 * that page's list to its selected frame.
 */
package app.editor2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.adapter.FrameCategoryAdapter
import app.fragment.frame.ListFrameFragment
import app.ui.binding.FragmentToolFrameBinding
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.model.FrameCategory
import com.dorvetor.videomaker.model.FrameItem
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import download.DownloadState
import kotlinx.coroutines.launch

class FrameToolFragment :
    BaseBindingFragment<FragmentToolFrameBinding>(FragmentToolFrameBinding::inflate) {

    companion object {
        /**
         * Fallback index used when nothing is selected or the selected category is gone.
         */
        const val DEFAULT_POSITION = 0
    }

    private val viewModel: EditSlideshowViewModel by activityViewModels()

    private lateinit var categoryAdapter: FrameCategoryAdapter

    /**
     * The list currently shown; its size is compared with the view model's list to detect new
     * categories.
     */
    private var categories = arrayListOf<FrameCategory>()

    /** The category adapter under the name SlideScrollHandler uses. */
    val adapterCategory: FrameCategoryAdapter
        get() = categoryAdapter

    override fun initViews() {
        categoryAdapter = FrameCategoryAdapter(
            object : ItemClickListener<FrameCategory> {
                override fun onClick(position: Int, item: FrameCategory) {
                    categoryAdapter.selectedItem = item
                    // Selects the page and scrolls the list so the next (or previous) category shows.
                    SlideScrollHandler(this@FrameToolFragment)(position)
                }
            },
        )

        // Fails early when the fragment is not attached to a context
        requireContext()
        binding.categoryRV.apply {
            layoutManager = SpeedyLinearLayoutManager()
            adapter = categoryAdapter
        }

        categories = viewModel.getFrameCategories()
        categoryAdapter.replaceItems(categories)
        // Assumes the view model returns at least one category.
        categoryAdapter.selectedItem = categories[0]
        setupPager(categories)
        selectPage(0)
    }

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection restarts each time the fragment reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadState.collect {
                    val frames = viewModel.getFrameCategories()
                    if (it == DownloadState.DOWNLOADED && categories.size < frames.size) {
                        categories = frames
                        val selectedItem = categoryAdapter.selectedItem
                        categoryAdapter.replaceItems(frames)
                        // indexOf gives -1 when the old selection is missing from the new list,
                        // which maxOf turns into 0. For example, a selection at 3 that is still
                        // present stays 3; one that was removed falls back to 0.
                        val index =
                            selectedItem?.let { maxOf(DEFAULT_POSITION, categories.indexOf(it)) }
                                ?: DEFAULT_POSITION
                        categoryAdapter.selectedItem = categories[index]
                        setupPager(categories)
                        selectPage(index)
                    }
                }
            }
        }
    }

    private fun setupPager(categories: ArrayList<FrameCategory>) {
        binding.framePager.adapter = CategoryPagerAdapter(this, categories)
        // Swiping is off, so pages change only through selectPage.
        binding.framePager.isUserInputEnabled = false
    }

    fun selectPage(position: Int) {
        binding.framePager.setCurrentItem(position, false)
        val current = binding.framePager.currentItem
        val fragment =
            childFragmentManager.findFragmentByTag(
                "f$current",
            ) ?: return
        if (fragment is ListFrameFragment) {
            val selected: FrameItem? = fragment.viewModel.selectedFrameItem.value
            // Any exception while reading the list counts as not found (-1).
            try {
                fragment.frameDetailAdapter.items.indexOf(selected)
            } catch (_: Exception) {
                -1
            }.let { index ->
                if (index > 0) {
                    fragment.scrollToPosition(index)
                }
            }
        }
    }
    class CategoryPagerAdapter(fa: Fragment, private val categories: ArrayList<FrameCategory>) :
        FragmentStateAdapter(fa.childFragmentManager, fa.lifecycle) {

        override fun getItemCount(): Int = categories.size

        override fun createFragment(position: Int): Fragment {
            // Each page receives its category's id under the "frameCategory" argument key.
            val id = categories[position].id
            return ListFrameFragment().apply {
                arguments = Bundle().apply {
                    putString("frameCategory", id)
                }
            }
        }
    }
}
