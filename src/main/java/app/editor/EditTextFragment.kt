/*
 * Runs the text-sticker editing panel. It reads a StickerInfo and two flags from its arguments,
 * then builds a four-page pager of font, colour, template and adjust fragments, each given the
 * same sticker. A duration seek bar writes start and end times back into that sticker. Tab buttons
 * and pager stay in step through onTabClicked, which highlights a button by its tab constant and
 * shows the page one below it. stickerViewModel is lateinit and set in initViews, so initListeners
 * depends on initViews having run first. Each non-null emission of the view model's current
 * sticker opens the text entry dialog.
 */
package app.editor

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.adapter.ViewPagerAdapter
import app.callbacks.ClickAction
import app.callbacks.DispatchClickListener
import app.callbacks.SlideshowDiscardClickListener
import app.callbacks.StickerUpdateCallback
import app.extensions.gone
import app.media.MiscUtils
import app.rename.EnterTextDialog
import app.ui.binding.EditTextPanelBinding
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.StickerInfo
import com.dorvetor.videomaker.model.TextStickerData
import com.dorvetor.videomaker.ui.customview.TabImageButton
import com.dorvetor.videomaker.viewmodel.StickerViewModel
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditTextFragment : BaseBindingFragment<EditTextPanelBinding>(EditTextPanelBinding::inflate) {
    internal lateinit var stickerViewModel: StickerViewModel
    /**
     * Shared with every child page and with the seek bar callbacks, which write times into it
     * directly; those callbacks use !!, relying on initViews having returned early when it is
     * null.
     */
    @JvmField var stickerInfo: StickerInfo? = null
    /**
     * startTime and endTime hold the seek bar positions, in the same units as durationSeekBar's
     * leftTime and rightTime, truncated to Int.
     */
    @JvmField var startTime = 0
    @JvmField var endTime = 0
    @JvmField var editingText: Boolean = false

    private var textForImage: Boolean = false
    @JvmField var textStickerData: TextStickerData? = null

    private val initialTab = TAB_FONT_POSITION

    override fun initViews() {
        stickerViewModel = getStickerViewModel()

        // Android 13 (API 33) added the typed getParcelable overload. Older releases use the
        // untyped one with a safe cast, so a value of the wrong type gives null instead of
        // throwing.
        stickerInfo = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("sticker_info", StickerInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("sticker_info") as? StickerInfo
            }
        }
        // Missing keys read as false; newInstance always stores editing_text as false.
        editingText = arguments?.getBoolean("editing_text") ?: false
        textForImage = arguments?.getBoolean("text_for_image") ?: false
        // Null when either stickerInfo or its text data is missing, which the check below treats
        // as nothing to edit.
        textStickerData = stickerInfo?.textStickerData?.copy()

        // Without a sticker the panel leaves through the back dispatcher and returns before the
        // pager or seek bar is wired.
        if (textStickerData == null || stickerInfo == null) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return
        }

        // Page order fixes the mapping used by onTabClicked: page 0 font, 1 colour, 2 template, 3
        // adjust. So TAB_FONT_POSITION 1 shows page 0 and TAB_ADJUST_POSITION 4 shows page 3.
        val pagerAdapter = ViewPagerAdapter(childFragmentManager)
        pagerAdapter.addFragment(
            TextFontFragment().apply {
                arguments = Bundle().apply { putParcelable("sticker_info", stickerInfo!!) }
            }, getString(R.string.tv_font)
        )
        pagerAdapter.addFragment(
            TextStickerFragment2().apply {
                arguments = Bundle().apply { putParcelable("sticker_info", stickerInfo!!) }
            }, getString(R.string.tv_color)
        )
        pagerAdapter.addFragment(
            TextTemplateFragment().apply {
                arguments = Bundle().apply { putParcelable("sticker_info", stickerInfo!!) }
            }, getString(R.string.tv_template)
        )
        pagerAdapter.addFragment(
            TextAdjustFragment().apply {
                arguments = Bundle().apply { putParcelable("sticker_info", stickerInfo!!) }
            }, getString(R.string.tv_adjust)
        )

        binding!!.viewPager.adapter = pagerAdapter
        // A limit of 4 with only four pages keeps every child fragment alive while swiping.
        binding!!.viewPager.offscreenPageLimit = 4
        binding!!.viewPager.addOnPageChangeListener(EmptyPageChangeListener())

        updateTabHighlight(initialTab)
        // initialTab is TAB_FONT_POSITION (1), so the pager opens on page 0, the font page.
        binding!!.viewPager.currentItem = initialTab - 1

        // When a sticker is selected (id 0 or more) but is not among hiddenStickers, setup stops
        // here: the seek bar gets no range or callbacks, and the time labels are not filled.
        if ((stickerViewModel.selectedId.value as Int) >= 0) {
            stickerViewModel.hiddenStickers.find { it.id == stickerViewModel.selectedId.value }
                ?: return
        }

        val totalDuration = stickerViewModel.defaultStickerId
        startTime = stickerInfo?.startTime ?: 0
        endTime = stickerInfo?.endTime ?: 0
        binding!!.durationSeekBar.leftTime = startTime.toLong()
        binding!!.durationSeekBar.rightTime = endTime.toLong()
        binding!!.durationSeekBar.totalDuration = totalDuration.toLong()
        binding!!.durationSeekBar.invalidate()
        // Fires with the final range. Only the fields and stickerInfo change here, with no
        // updateSticker call, unlike the drag callbacks below.
        binding!!.durationSeekBar.setChangeTimeRange { leftPos, rightPos ->
            startTime = leftPos.toInt()
            endTime = rightPos.toInt()
            stickerInfo!!.startTime = startTime
            stickerInfo!!.endTime = endTime
        }
        // Called while a handle moves, so each step pushes the sticker through updateSticker
        // before StickerUpdateCallback runs.
        binding!!.durationSeekBar.setChangingStart { changingPosition ->
            stickerInfo!!.startTime = changingPosition.toInt()
            stickerViewModel.updateSticker(stickerInfo!!)
            StickerUpdateCallback(1, this@EditTextFragment).invoke(changingPosition)
        }
        binding!!.durationSeekBar.setChangingEnd { changingPosition ->
            stickerInfo!!.endTime = changingPosition.toInt()
            stickerViewModel.updateSticker(stickerInfo!!)
            StickerUpdateCallback(1, this@EditTextFragment).invoke(changingPosition)
        }

        // The time controls are hidden in this mode, but updateTimeLabels below still writes the
        // labels.
        if (textForImage) {
            binding!!.durationSeekBar.gone()
            binding!!.tvTimeEnd.gone()
            binding!!.tvTimeStart.gone()
        }

        updateTimeLabels()
    }

    /**
     * Does nothing once binding is null; otherwise formats the seek bar's millisecond positions.
     */
    fun updateTimeLabels() {
        binding?.apply {
            tvTimeStart.text = MiscUtils.formatDuration(durationSeekBar.leftTimeMs)
            tvTimeEnd.text = MiscUtils.formatDuration(durationSeekBar.rightTimeMs)
        }
    }


    override fun initObservers() {
        binding!!.btnTextKeyboard.setOnClickListener {
            ClickAction(1, this@EditTextFragment).onClick(it)
        }
        // Applying copies the time range onto the sticker, clears the selection (the panel closes)
        // and goes back; the edits were already written into stickerInfo and
        // pushed through updateSticker.
        binding!!.btnApply.setOnClickListener(ApplyClickListener(this))
        binding!!.btnTextColor.setOnClickListener {
            // Tab buttons pass the tab constant, not the page index; onTabClicked does the
            // conversion.
            onTabClicked(2)
        }
        binding!!.btnTextFont.setOnClickListener {
            DispatchClickListener(2, this@EditTextFragment).onClick(it)
        }
        binding!!.btnAdjust.setOnClickListener {
            onTabClicked(4)
        }
        binding!!.btnStickerText.setOnClickListener {
            onTabClicked(3)
        }
        binding!!.btnTextAnimation.setOnClickListener {
        }

        // Cancelling removes the sticker, or restores the saved text when editingText is set.
        // It asks first (the panel opens with editingText false); the selection is cleared, so the
        // panel closes.
        binding!!.btnCancel.setOnClickListener {
            SlideshowDiscardClickListener(1, this@EditTextFragment).onClick(it)
        }
    }

    /**
     * The collection runs in the view lifecycle scope, so it stops when the view is destroyed;
     * every non-null value opens a new dialog.
     */
    override fun initListeners() {
        val currentSticker = stickerViewModel.currentSticker
        viewLifecycleOwner.lifecycleScope.launch {
            currentSticker.collect {
                Log.e("dev_beta", "observerViewModel:showDialogEditText $it")
                if (it != null) {
                    showEditTextDialog()
                }
            }
        }
    }

    /**
     * Shows page index - 1, so TAB_COLOR_POSITION 2 shows page 1, the colour page. Exceptions from
     * setCurrentItem are printed and swallowed, and the highlight set just before stays changed.
     */
    private fun onTabClicked(index: Int) {
        updateTabHighlight(index)

        val pagerAdapter = binding!!.viewPager.adapter as ViewPagerAdapter
        Log.d(
            "dev_alpha", "EditTextPanel_clickButtonOnTab_99: index = ${index}. count = ${
                pagerAdapter.fragments.size
            }"
        )

        try {
            binding!!.viewPager.setCurrentItem(index - 1)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Dims all six buttons, then highlights the one matching the tab constant; an index outside
     * 0..5 leaves every button dimmed.
     */
    fun updateTabHighlight(currentTabIndex: Int) {
        binding?.apply {
            dimTab(btnTextKeyboard)
            dimTab(btnTextColor)
            dimTab(btnTextFont)
            dimTab(btnAdjust)
            dimTab(btnTextAnimation)
            dimTab(btnStickerText)
        }
        when (currentTabIndex) {
            TAB_KEYBOARD_POSITION -> highlightTab(binding!!.btnTextKeyboard)
            TAB_FONT_POSITION -> highlightTab(binding!!.btnTextFont)
            TAB_COLOR_POSITION -> highlightTab(binding!!.btnTextColor)
            TAB_STICKER_POSITION -> highlightTab(binding!!.btnStickerText)
            TAB_ADJUST_POSITION -> highlightTab(binding!!.btnAdjust)
            TAB_ANIMATION_POSITION -> highlightTab(binding!!.btnTextAnimation)
            else -> {
                return
            }
        }
    }

    /**
     * Tints each present compound drawable with primaryColor using SRC_IN, which keeps the icon's
     * shape and replaces its colour; empty drawable slots come back null and are skipped.
     */
    private fun highlightTab(button: TabImageButton) {
        val filters = button.compoundDrawables
        for (filter in filters) {
            if (filter != null) {
                filter.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        button.context,
                        R.color.primaryColor
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
        button.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.primaryColor
            )
        )
    }

    /**
     * Same tinting as highlightTab, but with sonic_silver, the colour used for unselected tabs.
     */
    private fun dimTab(button: TabImageButton) {
        val filters = button.compoundDrawables
        for (filter in filters) {
            if (filter != null) {
                filter.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        button.context, R.color.sonic_silver
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
        button.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.sonic_silver
            )
        )
    }

    /**
     * Reads the text from stickerInfo rather than the textStickerData field. Returns without a
     * dialog when either the data or its text is null.
     */
    fun showEditTextDialog() {
        val context = requireContext()
        val stickerTextData = stickerInfo?.textStickerData ?: return
        val startStr = stickerTextData.text ?: return
        EnterTextDialog(
            context,
            startStr,
            TextInputCallback(this),
            ClearInputCallback(this)
        ).show()
    }

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Each tab constant is one more than the pager page it shows; keyboard (0) and animation
         * (5) fall outside the pages 0..3 built in initViews.
         */
        const val TAB_KEYBOARD_POSITION = 0
        const val TAB_FONT_POSITION = 1
        const val TAB_COLOR_POSITION = 2
        const val TAB_STICKER_POSITION = 3
        const val TAB_ADJUST_POSITION = 4
        const val TAB_ANIMATION_POSITION = 5

        /** The tab click listeners (TabClickListener, EditSlideshowClickListener) reach the private onTabClicked through this. */
        @JvmStatic
        fun onTabClicked(fragment: EditTextFragment, index: Int) = fragment.onTabClicked(index)

        /**
         * Keys must match those read in initViews; editing_text is always false here, so a fresh
         * panel starts outside text-editing mode.
         */
        fun newInstance(stickerInfo: StickerInfo, textForImage: Boolean): EditTextFragment {
            val fragment = EditTextFragment()
            val args = Bundle().apply {
                putParcelable("sticker_info", stickerInfo)
                putBoolean("editing_text", false)
                putBoolean("text_for_image", textForImage)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
