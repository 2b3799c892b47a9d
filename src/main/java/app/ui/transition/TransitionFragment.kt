/*
 * Panel for choosing the transition that leads out of each slideshow clip. It shows two lists:
 * clip thumbnails, and the transition ids in transitionIds. The selected clip comes from the
 * shared view model, first as its current value and then from its flow. updateSelectedPosition
 * highlights that thumbnail, selects the clip's transition in the transition list and scrolls both
 * lists. Picking a transition goes through TransitionApplyAction, which writes to the slide at
 * currentPosition. The slides' ids as they were when the view was built are kept in slideIds and
 * exposed as savedTransitions, so edits can be discarded.
 */
package app.ui.transition

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TransitionAdapter
import app.adapter.TransitionThumbAdapter
import app.callbacks.EditDeferredAction
import app.media.setDebouncedClickListener
import app.sticker.SwitchHandler
import app.ui.binding.PanelTransitionBinding
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class TransitionFragment : BaseBindingFragment<PanelTransitionBinding>(
    PanelTransitionBinding::inflate
) {

    override fun initObservers() {
        // The transition is applied as soon as it is tapped, so apply just leaves; back puts the
        // transitions the panel opened with back (EditDeferredAction 1) and leaves.
        binding.ivApplyTransition.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.ivBack.setOnClickListener {
            EditDeferredAction(1, this).invoke()
        }
        binding.ivApplyAll.setDebouncedClickListener {
            // Asks first, then applies whatever id the adapter currently marks as selected
            // (SwitchHandler kind 1, ActionSupplier kind 1); with none selected it only says so.
            SwitchHandler(1, this).invoke(it)
        }
    }

    lateinit var adapterTransition: TransitionAdapter
    lateinit var adapterThumbnail: TransitionThumbAdapter
    /**
     * Ids offered in the transition list, in display order; getTransitionIdAt reports a slide's id
     * only if it appears here.
     */
    var transitionIds = ArrayList<Int>()
    /**
     * Index of the clip whose outgoing transition is edited; TransitionApplyAction writes to this
     * slide.
     */
    var currentPosition = INITIAL_POSITION

    val viewModel: EditSlideshowViewModel by activityViewModels()

    /**
     * The list is read on first access and cached, so a slideshow or slides list replaced later is
     * not seen here.
     */
    private val slideData by lazy {
        viewModel.slideshow.slides
    }

    override fun initViews() {
        adapterTransition = TransitionAdapter(TransitionApplyAction(this))
        binding.rvTransition.apply {
            adapter = this@TransitionFragment.adapterTransition
            layoutManager = SpeedyLinearLayoutManager(requireContext()).apply {
                millisPerInch = 25f
            }
        }
        // Ids 2 to 13 are not offered, so a slide holding one of them shows no selected
        // transition.
        transitionIds = arrayListOf(
            1, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
            30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55,
            56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75
        )
        adapterTransition.replaceItems(transitionIds)
        // Selects clip 0's transition; updateSelectedPosition below then reselects for the view
        // model's position.
        adapterTransition.setSelectedTransition(getTransitionIdAt(0))

        adapterThumbnail = TransitionThumbAdapter { position: Int -> updateSelectedPosition(position) }
        binding.rvThumbnail.apply {
            adapter = this@TransitionFragment.adapterThumbnail
            layoutManager = SpeedyLinearLayoutManager(requireContext())
        }
        adapterThumbnail.replaceItems(slideData)
        // Cleared first, so building the view again does not append a second copy of the ids.
        slideIds.clear()
        slideData.forEach {
            slideIds.add(it.transitionID)
            Log.e("hnv333333", "initView: " + it.transitionID)
        }

        // With 12 slides, the label starts with "12", and the span covers characters 0 to 2, the
        // first match of the count.
        val full = slideData.size.toString() + " " + getString(R.string.images)
        val clips = slideData.size.toString()
        // Highlight the clip count inside the label
        val spannable = SpannableString(if (TextUtils.isEmpty(full)) "" else full)
        if (!TextUtils.isEmpty(clips)) {
            val start = full.uppercase(Locale.getDefault())
                .indexOf(clips.uppercase(Locale.getDefault()))
            if (start != -1) {
                // Created once and reused each time the view is built.
                if (selectedRangeSpan == null) {
                    selectedRangeSpan = TextAppearanceSpan(
                        null,
                        Typeface.NORMAL,
                        -1,
                        ColorStateList(
                            arrayOf(IntArray(0)),
                            intArrayOf(ContextCompat.getColor(requireContext(), R.color.primaryColor))
                        ),
                        null
                    )
                }
                spannable.setSpan(
                    selectedRangeSpan,
                    start,
                    start + clips.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvClips.text = spannable

        // Applies the current position at once, then follows the flow until the view's lifecycle
        // ends.
        updateSelectedPosition(viewModel.getSelectedPosition())
        val positionFlow = viewModel.selectedPositionFlow
        viewLifecycleOwner.lifecycleScope.launch {
            positionFlow.collect { position ->
                updateSelectedPosition(position)
            }
        }
    }

    private var selectedRangeSpan: TextAppearanceSpan? = null
    /**
     * savedTransitions is this same list object, so refilling it in initViews also changes
     * savedTransitions.
     */
    private val slideIds = ArrayList<Int>()

    /**
     * The slides' transition ids as they were when the panel opened (slideIds, filled in
     * initViews); discarding the panel's edits puts them back (EditDeferredAction 1).
     */
    @JvmField
    val savedTransitions = slideIds

    /** The slideshow's view model, shared with the editor. */
    val editViewModel: EditSlideshowViewModel
        get() = viewModel

    /**
     * Returns the slide's id only if it is in transitionIds, otherwise null. An index outside
     * slides, such as 5 with 5 slides, throws, is caught and also gives null.
     */
    fun getTransitionIdAt(slideIndex: Int): Int? {
        val slides = viewModel.slideshow.slides
        return try {
            val transitionId = slides[slideIndex].transitionID
            transitionIds.firstOrNull { it == transitionId }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Step one item further when the target sits at the edge of the visible range
    fun scrollThumbnailTo(position: Int) {
        val manager = binding.rvThumbnail.layoutManager as LinearLayoutManager
        val itemCount: Int = adapterThumbnail.items.size
        val currentIndex: Int = manager.findFirstVisibleItemPosition()
        // With 10 items and items 2 to 7 visible: position 6 goes to 7, position 3 goes to 2, and
        // position 5 stays. The result is then clamped to 0 to 9.
        var newPos = position
        if (newPos >= manager.findLastVisibleItemPosition() - 1) {
            ++newPos
        } else if (newPos <= 1 + currentIndex) {
            --newPos
        }
        if (newPos < 0) {
            newPos = 0
        } else if (newPos >= itemCount) {
            newPos = itemCount - 1
        }
        binding.rvThumbnail.smoothScrollToPosition(newPos)
    }

    /**
     * Same edge rule as scrollThumbnailTo, but the caller supplies the item count.
     */
    fun scrollTransitionTo(position: Int, itemCount: Int) {
        val manager = binding.rvTransition.layoutManager as LinearLayoutManager
        val currentIndex: Int = manager.findFirstVisibleItemPosition()
        var newPos = position
        if (newPos >= manager.findLastVisibleItemPosition() - 1) {
            ++newPos
        } else if (newPos <= 1 + currentIndex) {
            --newPos
        }
        if (newPos < 0) {
            newPos = 0
        } else if (newPos >= itemCount) {
            newPos = itemCount - 1
        }
        binding.rvTransition.smoothScrollToPosition(newPos)
    }

    fun updateSelectedPosition(
        position: Int,
    ) {
        currentPosition = position
        adapterThumbnail.selectedPosition = position
        // The full redraw is posted to the list's message queue rather than run inside this call.
        binding.rvThumbnail.post { adapterThumbnail.notifyDataSetChanged() }
        var transitionId: Int? = null
        // The last clip has no outgoing transition
        if (position < viewModel.slideshow.slides.size - 1) {
            transitionId = getTransitionIdAt(position)
        }
        adapterTransition.setSelectedTransition(transitionId)

        // Scrolls last, after the selection state has been updated.
        scrollThumbnailTo(position)
    }

    companion object {
       /**
        * All three constants are 0.
        */
       private const val INITIAL_POSITION = 0
       const val DEFAULT_INDEX = INITIAL_POSITION
       const val DEFAULT_SELECTION = INITIAL_POSITION
    }
}
