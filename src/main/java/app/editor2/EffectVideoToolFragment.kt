/*
 * Hosts the video effect tool: a list of effect categories above a list of the chosen category's
 * effects, both held in a DualRecyclerBinding built by BindingInflater. initViews creates both
 * adapters and routes category picks through EffectScrollHandler into selectAnimType.
 * selectAnimType loads the category, selects the view model's default effect in it and scrolls the
 * effect list there. The same reselection runs whenever the view model's bitmapState turns true
 * while started, and in onStart when pendingSelection is set. Video frames from the view model
 * become the effect list's background.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CategoryAdapter
import app.adapter.EffectAdapter
import app.ui.binding.DualRecyclerBinding
import app.effect.AnimCategory
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.AnimItem
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class EffectVideoToolFragment : BaseBindingFragment<DualRecyclerBinding>(BindingInflater) {

    /**
     * Scoped to the activity's store and factory, so this page shares one instance with anything
     * else in the activity that requests it, and its state outlives the page's view.
     */
    val viewModel: EffectVideoViewModel by ViewModelLazy(
        EffectVideoViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    ) { requireActivity().defaultViewModelCreationExtras }

    val animTypes: ArrayList<AnimCategory>
    /**
     * Last position handed to scrollToPosition, which onResume scrolls back to.
     */
    private var selectedIndex = DEFAULT_INDEX

    lateinit var effectLottieAdapter: EffectAdapter
    lateinit var adapterCategory: CategoryAdapter

    /**
     * Current category; initListeners and onStart reselect it by looking up its index in
     * animTypes.
     */
    private var selectedAnimType = AnimCategory.LOVE

    init {
        // Every category except STATIC, in enum order; selectAnimType indexes this list, so
        // position 0 is the first remaining constant.
        animTypes = ArrayList(AnimCategory.values().toList().filter { it != AnimCategory.STATIC })
    }

    override fun onResume() {
        super.onResume()
        // Reading the lateinit adapters here throws unless initViews has already assigned them.
        if (adapterCategory.selectedItem != null) {
            scrollToPosition(selectedIndex, effectLottieAdapter.items.size)
        }
    }

    /**
     * When set, the next onStart reapplies the current category once and clears the flag.
     */
    var pendingSelection = false

    override fun initViews() {
        val ctx = requireContext()
        effectLottieAdapter = EffectAdapter(ctx, false, EffectItemClickListener(this, ctx))
        binding.secondRecycler.apply {
            adapter = effectLottieAdapter
            layoutManager = SpeedyLinearLayoutManager()
        }
        // A page built again (after another tool) shows the frame last published, the current position's.
        viewModel.bitmapFlow.replayCache.lastOrNull()?.let { loadVideoFrame(it) }
        val listener = EffectScrollHandler(this)
        adapterCategory = CategoryAdapter(listener)
        binding.firstRecycler.apply {
            layoutManager = SpeedyLinearLayoutManager()
            adapter = adapterCategory
        }
        // Starts on the first category, which also selects and scrolls to the default effect
        // inside it.
        selectAnimType(0)
    }

    override fun initListeners() {
        val flow = viewModel.bitmapState
        lifecycleScope.launch {
            // Collection runs only while the page is at least STARTED and restarts each time it
            // comes back to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    if (it) {
                        selectAnimType(animTypes.indexOf(selectedAnimType))
                        // Resetting the flag to false makes each true signal cause exactly one
                        // reselection.
                        flow.value = false
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (pendingSelection) {
            pendingSelection = false
            selectAnimType(animTypes.indexOf(selectedAnimType))
        }
    }

    fun selectAnimType(index: Int) {
        // index must lie within animTypes; -1 from a failed indexOf throws here.
        val category = animTypes[index].also { selectedAnimType = it }
        effectLottieAdapter.loadCategory(category)
        val viewModel = viewModel
        effectLottieAdapter.apply {
            val animName = viewModel.defaultAnimState.value?.name
            val viewSelectedIndex = items.indexOf(
                items.find { item -> item.name == viewModel.defaultAnimState.value?.name }
            )
            // Custom items sit at 1, the category's random item at 2
            val firstSelectedIndex = when {
                // With no default effect the first row is selected; every branch that yields -1
                // means no row matches.
                viewModel.defaultAnimState.value == null -> 0
                animName == null -> -1
                animName.startsWith("item_lottie_custom") -> 1
                // Any other non-random name selects its own row, or -1 when this category has no
                // item with that name.
                !animName.startsWith("random_") -> viewSelectedIndex
                // A random name counts only for its own category: a displayName of "Love" matches
                // only "random_love", which selects row 2; other random names give -1.
                animName == String.format("random_%s", category.displayName)
                    .lowercase(Locale.ROOT) -> 2

                else -> -1
            }
            // With rows visible, -1 is at or before the first visible row, so the scroll below
            // aims at -2 and clamps it to 0.
            selectItem(firstSelectedIndex)
            scrollToPosition(firstSelectedIndex, items.size)
        }
        // Setting the adapter again, even the same instance, makes RecyclerView drop and rebind
        // all rows for the newly loaded category.
        binding.secondRecycler.adapter = effectLottieAdapter
    }


    fun scrollToPosition(index: Int, totalItemCount: Int) {
        // Stored before scrolling so onResume can repeat this scroll.
        selectedIndex = index
        (binding.secondRecycler.layoutManager as LinearLayoutManager).apply {
            val firstChild = findFirstVisibleItemPosition()
            val lastChild = findLastVisibleItemPosition()
            // Near the last two visible rows, aim one further; near the first two, aim one
            // earlier. E.g. with rows 0..4 visible, index 1 aims at 0.
            val newIndex = when {
                index >= lastChild - 1 -> index + 1
                index <= firstChild + 1 -> index - 1
                else -> index
            }
            // totalItemCount comes from the caller and caps the target at the effect list's last
            // row.
            val finalIndex = when {
                newIndex < 0 -> 0
                newIndex >= totalItemCount -> totalItemCount - 1
                else -> newIndex
            }
            binding.secondRecycler.smoothScrollToPosition(finalIndex)
        }
    }

    /**
     * Downloads the effect at position into the effects folder; the adapter re-checks the item when
     * the download ends.
     */
    fun downloadAnimItem(position: Int, animItem: AnimItem) {
        LottieAnimResultHandler(position, requireContext(), this, animItem).invoke(true)
    }

    /**
     * Shows the video's frame (where the effect was last moved to) behind the effect list, so each
     * effect's preview plays over the video. Does nothing while the page has no view.
     */
    fun loadVideoFrame(frame: Bitmap) {
        if (view == null) return
        // The BitmapDrawable stretches the frame to the list's bounds.
        binding.secondRecycler.background = BitmapDrawable(resources, frame)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Inflates the layout without attaching it, adds it to parent only when attach is true
         * (parent must then be non-null), and fails with the resource name of the first list it
         * cannot find.
         */
        private val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DualRecyclerBinding
            get() = inflate@{ inflater, parent, attach ->
                val view = inflater.inflate(R.layout.fragment_tool_video_effect, parent, false)
                if (attach) {
                    parent!!.addView(view)
                }
                // missingId always names the lookup in progress, so the error points at
                // categoryRV, or at rvEffect once categoryRV is found.
                var missingId = R.id.categoryRV
                val categoryRV =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.categoryRV)
                if (categoryRV != null) {
                    missingId = R.id.rvEffect
                    val rvEffect =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvEffect)
                    if (rvEffect != null) {
                        // The root must be a ConstraintLayout, or the cast throws.
                        return@inflate DualRecyclerBinding(view as ConstraintLayout, categoryRV, rvEffect)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
    }
}
