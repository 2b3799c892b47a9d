/*
 * Hosts the effect picker: a category list, one effect list that swaps between a static-effect
 * adapter and an animated-effect adapter, and a blur slider. All selection state lives in the
 * activity-scoped EditSlideshowViewModel (staticEffect, effectAnim, blurPercent), and
 * selectAnimType re-derives both adapters' highlighted item from it each time a category is shown.
 * onStart, the reset-request flow and initViews all go through selectAnimType, which ends by
 * updating whether the blur controls are covered. initViews must run before any other method,
 * because they all touch its lateinit adapters.
 */
package app.editor2

import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.EffectAdapter
import app.adapter.EffectCategoryAdapter
import app.adapter.FilterAdapter2
import app.effect.AnimCategory
import app.callbacks.CancelClickAction
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.databinding.FragmentToolEffectBinding
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class EffectToolFragment : BaseBindingFragment<FragmentToolEffectBinding>(FragmentToolEffectBinding::inflate) {

    companion object {
        const val DEFAULT_POSITION = 0
        const val DEFAULT_INDEX = 0
    }

    val viewModel by activityViewModels<EditSlideshowViewModel>()
    /**
     * Last index passed to scrollToPosition, replayed by onResume so the list returns to the same
     * item.
     */
    private var selectedIndex = 0
    private var currentAnimType = AnimCategory.LOVE
    private var needsRefresh = false

    /**
     * needsRefresh under the name ItemActionHandler sets when the custom panel opens (entry 1):
     * once the panel is closed, onStart marks the entry now applied.
     */
    var isCustomEffectOpen: Boolean
        get() = needsRefresh
        set(value) { needsRefresh = value }

    lateinit var adapterCategory: EffectCategoryAdapter
    lateinit var effectLottieAdapter: EffectAdapter
    lateinit var effectStaticAdapter: FilterAdapter2

    override fun onResume() {
        super.onResume()
        // Picks the adapter whose item count bounds the replayed scroll.
        if (adapterCategory.selectedItem != null) {
            val adapter = if (adapterCategory.selectedItem == AnimCategory.STATIC.displayName) {
                effectStaticAdapter
            } else {
                effectLottieAdapter
            }
            scrollToPosition(selectedIndex, adapter.items.size)
        }
    }

    override fun onStart() {
        super.onStart()
        if (needsRefresh) {
            needsRefresh = false
            // Re-runs selection for the category that was showing, so the list reflects whatever
            // effect was chosen while the fragment was stopped.
            selectAnimType(AnimCategory.values().indexOf(currentAnimType))
        }
    }

    override fun initViews() {
        val context = requireContext()
        effectStaticAdapter = FilterAdapter2(context, FilterSelectListener(this))
        effectLottieAdapter = EffectAdapter(
            context,
            false,
            ItemActionHandler(this, 0, context)
        )

        binding.rvEffect.apply {
            adapter = effectLottieAdapter
            layoutManager = SpeedyLinearLayoutManager()
        }

        // Marks the static item whose id matches the stored effect and clears any other, notifying
        // only rows that change.
        val currentId = viewModel.staticEffect.value
        effectStaticAdapter.items.forEachIndexed { index, item ->
            if (item.id == currentId) {
                item.isSelected = true
                effectStaticAdapter.notifyItemChanged(index)
            } else if (item.isSelected) {
                item.isSelected = false
                effectStaticAdapter.notifyItemChanged(index)
            }
        }

        binding.seekBarBlur.apply {
            max = 100
            // The stored value is a fraction, so 0.45 becomes 45%, and the slider position is the
            // inverse of updatePercentText: (45 - 25) / 50 * 100 = 40.
            val progress = (viewModel.blurPercent.value * 100).toInt()
            binding.tvBlur.text = "${progress}%"
            setProgress(((progress - 25) / 50f * 100).toInt())

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags write back, so the programmatic setProgress above does not
                    // overwrite the view model.
                    if (fromUser) {
                        val value = updatePercentText(progress)
                        viewModel.blurPercent.value = value
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }

        // Must be created before selectAnimType, because updateBlurVisibility reads
        // adapterCategory.selectedItem.
        adapterCategory = EffectCategoryAdapter(
            CancelClickAction(2, this)
        )
        binding.categoryRV.apply {
            layoutManager = SpeedyLinearLayoutManager()
            adapter = adapterCategory
        }

        val categories = AnimCategory.values().map { it.name }
        adapterCategory.replaceItems(categories)
        // Runs before selectedItem is assigned, so the blur check inside it still sees the
        // category as unset and leaves the blur covered.
        selectAnimType(0)
        adapterCategory.selectedItem = categories[0]
    }

    override fun initListeners() {
        val requestResult = viewModel.requestResetEffect
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reselects the current category, then clears the flag so one request triggers one
                // refresh; collection stops below STARTED and resumes on restart.
                requestResult.collect {
                    if (it) {
                        selectAnimType(AnimCategory.values().indexOf(currentAnimType))
                        viewModel.requestResetEffect.value = false
                    }
                }
            }
        }
    }

    /**
     * Clears the static effect to id 0 and highlights the first static item.
     */
    fun prepareEffectChange() {
        viewModel.staticEffect.value = 0
        effectStaticAdapter.selectItem(0)
    }

    // Maps seek bar progress 0..100 onto a blur of 25%..75%.
    fun updatePercentText(progress: Int): Float {
        // For example, progress 40 gives 40 / 100 * 50 + 25 = 45, shown as "45%" and returned as
        // 0.45.
        val percent = (progress / 100f * 50 + 25).toInt()
        binding.tvBlur.text = "${percent}%"
        return percent / 100f
    }

    fun selectAnimType(position: Int) {
        currentAnimType = AnimCategory.values()[position]

        if (currentAnimType == AnimCategory.STATIC) {
            // An active animated effect means no static item should match, so it searches for id
            // -1.
            val itemPosition = if (viewModel.effectAnim.value != null) {
                -1
            } else {
                viewModel.staticEffect.value
            }

            val item = effectStaticAdapter.items.firstOrNull { it.id == itemPosition }
            val index = effectStaticAdapter.items.indexOf(item)

            // The scroll is clamped to 0, while selectItem still receives the raw index, which may
            // be -1.
            val safeIndex = if (index < 0) 0 else index
            scrollToPosition(safeIndex, effectStaticAdapter.items.size)
            effectStaticAdapter.selectItem(index)
            binding.rvEffect.adapter = effectStaticAdapter
        } else {
            effectLottieAdapter.loadCategory(currentAnimType)
            // Index 1 stands for a custom animation, and index 2 for the random entry of this
            // category only; a random effect from another category matches nothing. Any other name
            // is looked up in the newly loaded list, giving -1 if absent. With no animation set, a
            // chosen static effect (id above 0) yields -1, and otherwise 0.
            val index = if (viewModel.effectAnim.value != null) {
                val path = viewModel.effectAnim.value?.name
                when {
                    path == null -> -1
                    path.startsWith("item_lottie_custom") -> 1
                    path.startsWith("random_") -> {
                        if (path == "random_${currentAnimType.displayName}".lowercase()) 2 else -1
                    }
                    else -> effectLottieAdapter.items.indexOf(effectLottieAdapter.items.firstOrNull { it.name == viewModel.effectAnim.value?.name })
                }
            } else if (viewModel.staticEffect.value > 0) -1 else 0

            effectLottieAdapter.selectItem(index)
            scrollToPosition(index, effectLottieAdapter.items.size)
            binding.rvEffect.adapter = effectLottieAdapter
        }

        updateBlurVisibility()
    }

    // Scrolls one item past the visible edge so the neighbour of the target stays in view.
    fun scrollToPosition(index: Int, maxSize: Int) {
        // If the target is on or next to the last visible row, it aims one past it; on or next to
        // the first row, one before it. With rows 3..8 visible, index 7 scrolls to 8, index 4 to
        // 3, and index 5 to 5. The result is then clamped to 0..maxSize-1.
        selectedIndex = index
        with(binding.rvEffect.layoutManager as LinearLayoutManager) {
            var finalPos = index
            val firstVisible = findFirstVisibleItemPosition()
            val lastVisible = findLastVisibleItemPosition()
            when {
                index >= lastVisible - 1 -> finalPos = index + 1
                index <= firstVisible + 1 -> finalPos = index - 1
            }
            finalPos = when {
                finalPos < 0 -> 0
                finalPos >= maxSize -> maxSize - 1
                else -> finalPos
            }
            binding.rvEffect.smoothScrollToPosition(finalPos)
        }
    }

    // The blur controls are only enabled for a non-default static effect on the static category.
    fun updateBlurVisibility() {
        val category = (adapterCategory.selectedItem as String?).orEmpty()
        val viewDisableBlur = binding.viewDisableBlur
        val selectedItem = effectStaticAdapter.items.firstOrNull { it.isSelected }
        // Index 0 is treated as the default static effect, so selecting it keeps the blur covered.
        // The category comparison ignores case.
        val isStatic = selectedItem != null && effectStaticAdapter.items.indexOf(selectedItem) > 0 &&
                category.lowercase(Locale.ROOT) == AnimCategory.STATIC.displayName.lowercase(Locale.ROOT)

        // The overlay is shown to block the blur slider and hidden to expose it.
        viewDisableBlur.visibility = if (isStatic) View.GONE else View.VISIBLE
    }
}
