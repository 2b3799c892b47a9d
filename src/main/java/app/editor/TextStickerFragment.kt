/*
 * Shows text-style templates for a sticker under four header tabs and applies the chosen one to
 * the sticker's text data. initViews reads the StickerInfo from the arguments, builds the tabs,
 * creates the adapter and loads the first tab. A tab click highlights that tab and calls
 * showTemplatesFor, which reads the tab's JSON asset, fills the adapter and highlights any
 * template already applied. applyTemplate is reached from an adapter click or the none button. It
 * writes the template's styling into stickerData, then launches work for the view model's selected
 * sticker.
 */
package app.editor

import android.os.Build
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.audio.LoadStickerPreviewLambda
import app.adapter.TextTemplateAdapter
import app.cache.AssetReader
import app.extensions.RunOnIoBlockingCoroutine
import app.media.ServiceBridge.parseJsonArray
import app.media.setDebouncedClickListener
import app.template.TemplateType
import app.ui.binding.TextStickerBinding
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.HeaderTemplateItem
import com.dorvetor.videomaker.model.StickerInfo
import com.dorvetor.videomaker.model.TextStickerData
import com.dorvetor.videomaker.model.TextTemplateInfo
import com.dorvetor.videomaker.viewmodel.StickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextStickerFragment :
    BaseBindingFragment<TextStickerBinding>(TextStickerBinding::inflate) {

    private lateinit var stickerViewModel: StickerViewModel
    lateinit var adapterTemplate: TextTemplateAdapter

    /**
     * Text data of the sticker being edited, taken from the arguments. When it is null,
     * applyTemplate changes no styling and showTemplatesFor restores no selection.
     */
    private var stickerData: TextStickerData? = null
    /**
     * Templates of the tab now shown. Each showTemplatesFor call replaces them, and they are
     * searched to find the applied template's index.
     */
    private var templateInfos = ArrayList<TextTemplateInfo>()
    /**
     * Header tabs in display order. A tab's index here is also its child index in
     * linearMenuTemplate, which selectHeaderTab relies on.
     */
    @JvmField
    var headerItems = ArrayList<HeaderTemplateItem>()

    override fun initViews() {
        stickerViewModel = getStickerViewModel()

        // -----------------------------
        // Load sticker info
        // -----------------------------
        val stickerInfo: StickerInfo? = arguments?.let {
            // From API 33 the info is read through StickerInfoArgs. Older versions fall back to
            // the deprecated untyped getParcelable below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                StickerInfoArgs.getStickerInfo(it) as StickerInfo?
            } else {
                // The safe cast turns a missing key, or a value of another type, into null rather
                // than throwing.
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("sticker_info") as? StickerInfo
            }
        }

        stickerData = stickerInfo?.textStickerData

        // -----------------------------
        // Header menu
        // -----------------------------
        headerItems = arrayListOf(
            HeaderTemplateItem(getString(R.string.tv_bubble), TemplateType.BUBBLE),
            HeaderTemplateItem(getString(R.string.tv_social), TemplateType.SOCIAL),
            HeaderTemplateItem(getString(R.string.tv_note), TemplateType.NOTE),
            HeaderTemplateItem(getString(R.string.tv_paper), TemplateType.PAPER)
        )

        // Build header tabs dynamically
        binding.linearMenuTemplate.removeAllViews()

        // Each tab has zero width and weight 1, so the four tabs share the row equally.
        headerItems.forEachIndexed { index, header ->
            val tab = TextView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER
                    weight = 1f
                }
                gravity = Gravity.CENTER
                text = header.getNameTemplate()
                // The listener captures its own index, so tab i highlights itself and loads
                // headerItems[i].
                setOnClickListener {
                    selectHeaderTab(index)
                    showTemplatesFor(headerItems[index])
                }
            }
            binding.linearMenuTemplate.addView(tab)
        }

        // Select the first tab by default
        selectHeaderTab(INITIAL_INDEX)

        // This must be assigned before the first showTemplatesFor call, because that call uses the
        // lateinit adapter.
        adapterTemplate =
            TextTemplateAdapter().apply {
                // Clicks on items that are not TextTemplateInfo are ignored.
                onTemplateClick = { item ->
                    if (item is TextTemplateInfo) {
                        applyTemplate(item)
                    }
                }
                selectedPosition = RecyclerView.NO_POSITION
            }

        binding.rvTemplate.adapter = adapterTemplate

        // Load first tab
        showTemplatesFor(headerItems[INITIAL_INDEX])
    }

    override fun initObservers() {
        // Clears the template: applyTemplate(null) resets the style and copies in no new values.
        binding.ivNone.setDebouncedClickListener {
            applyTemplate(null)
        }
    }

    // -----------------------------
    // Load templates
    // -----------------------------
    private fun showTemplatesFor(header: HeaderTemplateItem) {
        // As an expression, this when must cover every TemplateType, so each type maps to its own
        // JSON asset.
        val assetPath = when (header.getTemplateType()) {
            TemplateType.BUBBLE -> "template_text/text_info_bubble.json"
            TemplateType.SOCIAL -> "template_text/text_info_social.json"
            TemplateType.NOTE -> "template_text/text_info_note.json"
            TemplateType.PAPER -> "template_text/text_info_paper.json"
        }

        val assetString = AssetReader.readAsset(requireContext(), assetPath)
        templateInfos = parseJsonArray(assetString, TextTemplateInfo::class.java)

        adapterTemplate.replaceItems(templateInfos)

        // -----------------------------
        // Play layoutAnimation
        // -----------------------------
        val controller = AnimationUtils.loadLayoutAnimation(
            requireContext(),
            R.anim.layout_animation_template
        )
        binding.rvTemplate.layoutAnimation = controller
        binding.rvTemplate.scheduleLayoutAnimation()
        binding.rvTemplate.scrollToPosition(INITIAL_INDEX)

        // Clears the highlight first, so a template from the previous tab is not left marked at
        // the same position.
        adapterTemplate.selectedPosition = RecyclerView.NO_POSITION
        adapterTemplate.notifyDataSetChanged()

        // Restore previously applied template
        stickerData?.getTextTemplateInfo()?.let { appliedTemplate ->
            val selectedIndex =
                templateInfos.indexOfFirst { template ->
                    template.getPath() == appliedTemplate.getPath()
                }
            // indexOfFirst gives -1, equal to NO_POSITION, when no template in this tab has the
            // applied path. For example, if a bubble template is applied and the note tab is then
            // opened, nothing is highlighted.
            if (selectedIndex != RecyclerView.NO_POSITION) {
                adapterTemplate.selectedPosition = selectedIndex
                adapterTemplate.notifyDataSetChanged()
            }
        }
    }

    // -----------------------------
    // Apply template
    // -----------------------------
    fun applyTemplate(info: TextTemplateInfo?) {

        // The shared sticker data is changed in place. resetStyle runs after the template is set
        // and before its values are copied, so a null info leaves only the reset style.
        stickerData?.apply {
            setTextTemplateInfo(info)
            resetStyle()

            info?.let {
                setTextColor(it.getColor())
                setFont(it.getFont())
                textSize = it.getTextSize().toFloat()
                strokeWidth = it.getStrokeWidth()
                borderColor = it.getStrokeColor()
            }
        }

        // This runs even when stickerData is null. Work is launched only if the view model reports
        // a selected sticker, on viewModelScope with the IO dispatcher, so it is tied to the view
        // model's lifetime, not the fragment's.
        stickerViewModel.let { viewModel ->
            viewModel.findSelectedSticker()?.let { selected ->
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = RunOnIoBlockingCoroutine(LoadStickerPreviewLambda(selected, viewModel, null) as suspend () -> Unit)
                )
            }
        }
    }

    // -----------------------------
    // Highlight tab
    // -----------------------------
    private fun selectHeaderTab(index: Int) {
        // Every child is recoloured: the one at index gets primaryColor and the rest get gray. The
        // cast holds because initViews clears the row and then adds only TextViews.
        for (i in 0 until binding.linearMenuTemplate.childCount) {
            val tab = binding.linearMenuTemplate.getChildAt(i) as TextView
            tab.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (i == index) R.color.primaryColor else R.color.gray
                )
            )
        }
    }

    /** The header tab's templates, under the name HeaderItemClickListener (the Java form of a tab click) uses. */
    fun loadTemplates(header: HeaderTemplateItem) = showTemplatesFor(header)

    /** The header tab's highlight, under the name HeaderItemClickListener uses. */
    fun highlightTab(index: Int) = selectHeaderTab(index)

    /**
     * INITIAL_INDEX picks the first tab to highlight and load at start, and it is also the scroll
     * target after each tab switch.
     */
    companion object {
        const val INITIAL_INDEX = 0
    }
}
