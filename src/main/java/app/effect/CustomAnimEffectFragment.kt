/*
 * Lets the user build a custom list of animation effects by browsing categories, picking effects,
 * reordering the picks and applying them. initViews takes the activity-scoped view model from
 * whichever supported activity hosts the fragment. It then wires three lists: the effect browser
 * (rvEffect), the picked list (rvSelected, with drag reordering) and the categories. It loads the
 * stored selection and opens the category given in the arguments. The view model is stored as
 * ViewModel and cast to EffectViewModel at each use.
 */
package app.effect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.EffectAdapter
import app.adapter.EffectCategoryAdapter
import app.adapter.EffectLottieAdapter
import app.callbacks.MusicEventHandler
import app.callbacks.WarningDialogAction
import app.viewmodel.EffectViewModel
import app.touch.ItemTouchConfig
import app.rename.ConfirmDialog
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.activity.EffectVideoActivity
import com.dorvetor.videomaker.databinding.FragmentCustomAnimEffectBinding
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel

class CustomAnimEffectFragment : BaseBindingFragment<FragmentCustomAnimEffectBinding>(FragmentCustomAnimEffectBinding::inflate) {
    /**
     * Holds either an EditSlideshowViewModel or an EffectVideoViewModel, depending on the host. It
     * is assigned in initViews, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ViewModel
    lateinit var adapterCategory: EffectCategoryAdapter
    lateinit var effectLottieAdapter: EffectAdapter
    lateinit var selectedAdapter: EffectLottieAdapter
    /**
     * Set to true only by applySelection, on a non-empty selection, just before navigating back.
     */
    var stayOnApply = false
    
    // Category index taken from the fragment arguments
    var currentCategoryIndex = 0

    override fun initViews() {
        // Passing the activity's viewModelStore returns the instance the activity itself uses, so
        // both share state. Any other host activity stops here with IllegalStateException.
        when (val parent = activity) {
            is EditSlideshowActivity -> {
                viewModel = ViewModelProvider(
                    parent.viewModelStore,
                    parent.defaultViewModelProviderFactory,
                    parent.defaultViewModelCreationExtras
                )[EditSlideshowViewModel::class.java]
            }

            is EffectVideoActivity -> {
                viewModel = ViewModelProvider(
                    parent.viewModelStore,
                    parent.defaultViewModelProviderFactory,
                    parent.defaultViewModelCreationExtras
                )[EffectVideoViewModel::class.java]
            }

            else -> error("Parent activity is not recognized")
        }

        effectLottieAdapter = EffectAdapter(
            requireContext(),
            hideSpecialItems = true,
            onItemSelected = ItemClickHandler(this)
        )
        binding.rvEffect.adapter = effectLottieAdapter
        binding.rvEffect.layoutManager = SpeedyLinearLayoutManager(requireContext())

        val onItemMoved = SelectedListUpdater(this)
        val onMoveFinished = ReturnUnitFunction()
        val callback = ItemTouchConfig()
        callback.onItemMoved = onItemMoved
        callback.onMoveFinished = onMoveFinished
        // The touch helper is built and attached before selectedAdapter because that adapter takes
        // the helper in its constructor.
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rvSelected)

        // Gets AnimEffectAction with option 0, the clear-all action, plus RemoveSelectedItem for
        // single removals.
        selectedAdapter = EffectLottieAdapter(
            requireContext(),
            touchHelper,
            AnimEffectAction(this, 0),
            RemoveSelectedItem(this)
        )

        val currentSelection = (viewModel as EffectViewModel).getAnimItems()
        selectedAdapter.replaceItems(currentSelection)
        
        // Must follow replaceItems, since the label is computed from selectedAdapter.items.
        updateSelectedCount()
        
        // Marks the stored picks in the browse list so they show as selected.
        effectLottieAdapter.markSelectedItems(currentSelection)
        
        binding.rvSelected.adapter = selectedAdapter
        binding.rvSelected.layoutManager = SpeedyLinearLayoutManager(requireContext())

        val onCategoryClick = MusicEventHandler(1, this)
        adapterCategory = EffectCategoryAdapter(onCategoryClick)
        binding.categoryRV.apply {
            layoutManager = SpeedyLinearLayoutManager(requireContext())
            adapter = adapterCategory
        }

        // STATIC is filtered out here and in selectCategory with the same filter, so a row
        // position in this list is the same idx that selectCategory receives.
        adapterCategory.replaceItems(
            AnimCategory.values()
                .filter { it != AnimCategory.STATIC }
                .map { it.name }
        )
        
        // Falls back to 0 both when there are no arguments and when the key is missing. An index
        // past the number of non-STATIC categories makes selectCategory throw
        // IndexOutOfBoundsException.
        currentCategoryIndex = arguments?.getInt("current_category_index") ?: 0
        selectCategory(currentCategoryIndex)
        
        binding.categoryRV.scrollToPosition(currentCategoryIndex)
    }

    override fun initObservers() {
        binding.ivApply.setOnClickListener { applySelection() }
    }

    fun applySelection() {
        // Emptiness is judged from getValidItems(), not from items.
        if (selectedAdapter.getValidItems().isEmpty()) {
            val dialog = ConfirmDialog(
                requireContext(),
                getString(R.string.noti_warning),
                getString(R.string.you_are_not_select_any_effect_anim),
                WarningDialogAction(1, this),
                WarningDialogCallback()
            )
            dialog.setButtonLabels(
                getString(R.string.stay),
                getString(R.string.dialog_ok)
            )
            dialog.show()
        } else {
            // Only this branch sets the flag, shows loading and leaves. The empty case keeps the
            // user here behind the warning dialog.
            stayOnApply = true
            (viewModel as EffectViewModel).showLoading()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun selectCategory(idx: Int) {
        // idx counts only the non-STATIC constants, in declaration order.
        val animCategory = AnimCategory.values()
            .filter { it != AnimCategory.STATIC }[idx]
        effectLottieAdapter.loadCategory(animCategory)
        
        // Only mark items that are currently selected in the custom edit list
        effectLottieAdapter.markSelectedItems(selectedAdapter.getValidItems())
        
        adapterCategory.setSelectedItem(
            AnimCategory.values()
                .filter { it != AnimCategory.STATIC }[idx].name
        )
    }
    
    fun updateSelectedCount() {
        // The shown count is one less than the adapter's item count; for example, 4 items give
        // "(3)".
        binding?.tvSelected?.text = getString(R.string.tv_selected) + " (" + (selectedAdapter.items.size - 1) + ")"
    }

    companion object {
        /** Read by the panel's handlers (the trace R8 left of this companion's class init). */
        const val DEFAULT_INDEX = 0
    }
}
