/*
 * Shows one category of effect animations as a grid, built by loadCategory from asset or remote
 * file names, with three fixed rows (none, custom, shuffle) at the front unless hideSpecialItems
 * is true. A full bind draws the fixed rows as a static icon or an asset GIF and every other row
 * as a Lottie animation. That animation comes from the network, a stored file or the app assets,
 * depending on the item's download state. Selection and download changes arrive as payloads, so
 * only the border or the small status icon is redrawn. The companion bindDownloadState sets that
 * icon and spins it while a download runs, and the category field picks the animation background
 * on each full bind.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.databinding.ItemEffectLottieBinding
import com.dorvetor.videomaker.model.AnimItem
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import app.extensions.gone
import app.extensions.setImageTintRes
import app.extensions.show
import app.extensions.stopAnimation
import app.media.AnimItemLoader
import app.media.emptyString
import app.media.setDebouncedClickListener
import app.effect.AnimCategory
import download.DownloadState
import app.video.render.PathUtils
import java.io.File
import java.util.ArrayList

/**
 * With hideSpecialItems true, the three fixed rows are never added; onItemSelected receives the
 * position and item captured at the last full bind of the clicked row.
 */
class EffectAdapter(
    context: Context,
    val hideSpecialItems: Boolean,
    val onItemSelected: (position: Int, item: AnimItem) -> Unit,
) : BaseListAdapter<AnimItem>() {

    /**
     * Read on each full bind to choose the animation background, gray for HALLOWEEN and black for
     * every other category; loadCategory overwrites it.
     */
    var category = AnimCategory.LOVE

    init {
        // Starts with an empty list, so the grid shows no rows until loadCategory runs.
        replaceItems(arrayListOf())
    }

    /**
     * Full bind that takes the fixed-row path or the animation path, then sets the selection
     * border and the click handler that every row gets.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        with(holder as ItemViewHolder) {
            val item = items[position]
            val binding = binding as ItemEffectLottieBinding
            with(binding) {
                val name = item.name
                val category = this@EffectAdapter.category
                if (category == AnimCategory.HALLOWEEN) {
                    lottieAnimationView.setBackgroundResource(R.color.gray)
                } else {
                    lottieAnimationView.setBackgroundResource(R.color.black)
                }
                // The animation view is hidden only for positions 0 to 2 while special items are
                // shown; for example position 1 hides it when hideSpecialItems is false and keeps
                // it when it is true.
                lottieAnimationView.isVisible = !(position <= 2 && !hideSpecialItems)
                imgNone.isVisible = position <= 2

                // Fixed rows clear the background and tint first, because a recycled holder may
                // still carry position 0's white background or tint.
                if (hideSpecialItems.not() && position <= 2) {
                    imgNone.run {
                        setBackgroundResource(0)
                        colorFilter = null
                        when (position) {
                            // None
                            0 -> {
                                smallIcon.gone()

                                // Position 0 shows a static icon on white, tinted primary when
                                // selected and gray otherwise.
                                Glide.with(this)
                                    .load(R.drawable.ic_none)
                                    .into(imgNone)
                                imgNone.setImageTintRes(
                                    if (item.isSelected) R.color.primaryColor
                                    else R.color.gray
                                )
                                setBackgroundResource(R.color.white)
                            }

                            // Custom
                            1 -> {
                                // Position 1 plays a GIF bundled in the app assets and shows the
                                // custom badge in the corner.
                                Glide.with(context)
                                    .asGif()
                                    .load("file:///android_asset/effect_gif/custom.gif")
                                    .into(imgNone)

                                smallIcon.setImageResource(R.drawable.ic_custom_effect)
                                smallIcon.show()
                            }

                            else -> {
                                // Position 2 plays the asset GIF named after the item, which
                                // loadCategory names random_ plus the lowercased category display
                                // name, so every category needs a GIF of that name.
                                Glide.with(context)
                                    .asGif()
                                    .load("file:///android_asset/effect_gif/$name.gif")
                                    .into(imgNone)

                                smallIcon.setImageResource(R.drawable.ic_shuffle_effect)
                                smallIcon.show()
                            }
                        }
                    }
                } else {
                    // Stops any running animation and drops composition listeners from an earlier
                    // bind, so a load started for the previous item cannot land in this recycled
                    // row.
                    with(lottieAnimationView) {
                        cancelAnimation()
                        removeAllLottieOnCompositionLoadedListener()
                        // Items not yet downloaded stream from the network, downloaded ones are
                        // parsed from the stored JSON file, and any other item is read from the
                        // app assets.
                        if (item.isNotDownloaded()) {
                            // The spinning progress drawable shows in the view until the loaded
                            // composition replaces it.
                            val circular = CircularProgressDrawable(context)
                            circular.strokeWidth = 5f
                            circular.centerRadius = 30f
                            circular.setColorSchemeColors(Color.parseColor("#979797"))
                            circular.start()

                            // The remote base is built only once and kept in emptyString, so later
                            // binds reuse it.
                            if (emptyString.isEmpty()) {
                                val strEncode = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2" +
                                        "==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR".reversed().toString()
                                emptyString =
                                    String(Base64.decode(strEncode, Base64.DEFAULT), Charsets.UTF_8)
                            }
                            // The address is that base, a fixed folder and the item name; the name
                            // is also passed as the cache key for the loaded composition.
                            val url =
                                emptyString + "videomaker2023/effect_lottie/" + item.name
                            setImageDrawable(circular)
                            // Load failures are handed to LottieErrorListener.
                            setFailureListener(LottieErrorListener())
                            setAnimationFromUrl(url, item.name)
                        } else if (item.isDownloaded()) {
                            // The stored file is parsed with the item name as cache key, and
                            // LottieCompositionSetter receives the binding so it can put the
                            // result into this row.
                            LottieCompositionFactory.fromJsonInputStream(
                                item.openFileStream(),
                                item.name
                            ).also {
                                it.addListener(LottieCompositionSetter(binding))
                                it.addFailureListener(LottieErrorListener())
                            }
                        } else {
                            // Asset items load from the effect folder under their own name, so an
                            // item named snow_3.json reads effect/snow_3.json.
                            setAnimation("effect/$name")
                        }
                        // Playback is posted 50 ms later rather than started here, so it runs
                        // after this bind has returned.
                        // An animation already playing by then is left running.
                        postDelayed(PlayAnimationRunnable(this), 50)

                        // The status icon is redrawn last, so its spin and visibility match the
                        // item's current download state.
                        bindDownloadState(binding, item)
                    }
                }

                // Border drawables match the PAYLOAD_SELECT path, so a full bind and a partial
                // bind show the same selection.
                imgBorder.setBackgroundResource(
                    if (item.isSelected) R.drawable.border_bg_active
                    else R.drawable.border_bg_white
                )
                // The click reports the position captured at this bind, not one looked up at click
                // time.
                binding.setDebouncedClickListener {
                    onItemSelected.invoke(position, item)
                }
            }
        }
    }

    /**
     * An empty payload list falls back to a full bind; otherwise each payload redraws only its own
     * part, so a selection or download change does not reload the animation.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        with(holder as ItemViewHolder) {
            if (payloads.isNotEmpty()) {
                val binding = binding as ItemEffectLottieBinding
                with(binding) {
                    val item = items[position]
                    payloads.forEach { payload ->
                        when (payload) {
                            PAYLOAD_SELECT -> {
                                imgBorder.setBackgroundResource(
                                    if (item.isSelected) R.drawable.border_bg_active
                                    else R.drawable.border_bg_white
                                )
                            }

                            PAYLOAD_DOWNLOAD -> {
                                bindDownloadState(binding, item)
                            }
                        }
                    }
                }
            } else {
                onBindViewHolder(this, position)
            }
        }
    }

    /**
     * Builds the binding by hand from the inflated layout; the root must be a ConstraintLayout, or
     * the cast throws before any child is checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_effect_lottie, parent, false)
        val layout = view as ConstraintLayout
        // Each required child is looked up in turn; the first missing one is reported by name
        var missingId = R.id.imgBorder
        val imgBorder = ViewBindings.findChildViewById<ImageView>(view, R.id.imgBorder)
        if (imgBorder != null) {
            missingId = R.id.imgNone
            val imgNone = ViewBindings.findChildViewById<ImageView>(view, R.id.imgNone)
            if (imgNone != null) {
                missingId = R.id.lottieAnimationView
                val lottieAnimationView =
                    ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView)
                if (lottieAnimationView != null) {
                    missingId = R.id.smallIcon
                    val smallIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.smallIcon)
                    if (smallIcon != null) {
                        return ItemViewHolder(
                            ItemEffectLottieBinding(imgBorder, imgNone, smallIcon, layout, lottieAnimationView)
                        )
                    }
                }
            }
        }
        // Reached only when a lookup failed, and missingId then holds the id of the first absent
        // child.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Stops the animation when the row is recycled.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        with(holder as ItemViewHolder) {
            with(binding as ItemEffectLottieBinding) {
                lottieAnimationView.stopAnimation()
                // A download spin stops with the row too, so it does not go on over the next item.
                (smallIcon.tag as? Runnable)?.let { smallIcon.removeCallbacks(it) }
                // Rotation is reset because the spin may have been cut off partway through a turn.
                smallIcon.rotation = 0f
            }
        }
    }

    /**
     * Re-reads one item's download state from disk and rebinds its row; positions outside the list
     * and asset items are ignored.
     */
    fun checkDownloadStatus(
        position: Int,
    ) {
        if (position in items.indices) {
            val item = items[position]
            if (item.isAssets()) return

            // The EffectAnim folder under the app's files directory is created if absent, and an
            // item counts as downloaded when a file with its exact name exists there.
            File(
                PathUtils.join(MyApp.appContext.filesDir, "/EffectAnim")
            ).let { dir ->
                if (dir.exists().not()) dir.mkdirs()
                dir.absolutePath
            }.also { path ->
                val isDownloaded = File(path, item.name).exists()
                items[position].stateDownload =
                    if (isDownloaded) DownloadState.DOWNLOADED else DownloadState.NOT_DOWNLOAD
                // No payload is passed, so a full bind follows and the animation source is chosen
                // again from the new state.
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Returns downloaded items in random order; the custom and shuffle rows are excluded by their
     * name prefixes, and the none row by its empty name.
     */
    fun getShuffledDownloadedItems(): ArrayList<AnimItem> {
        return items.filter { item ->
            item.stateDownload == DownloadState.DOWNLOADED
                    && item.name.isNotEmpty()
                    && item.name.startsWith("random_").not()
                    && item.name.startsWith("item_lottie_custom").not()
        }.shuffled()
            .toCollection(arrayListOf())
    }

    /**
     * Replaces the whole list with the given category's items and records the category for the
     * background choice.
     */
    fun loadCategory(newCategory: AnimCategory) {
        category = newCategory

        val items = when (newCategory) {
            AnimCategory.LOVE -> {
                // LOVE, EMOJI and LIGHT send their first names to createLeadingItems and the rest
                // to createItems; LOVE, for example, gives love_1 to love_3 as leading items
                // followed by love_4 to love_11, 11 in all.
                AnimItemLoader.createLeadingItems((1..3).map { "love_$it.json" }).also {
                    val p4 = (4..11).map { "love_$it.json" }
                    it.addAll(AnimItemLoader.createItems(p4))
                }
            }

            AnimCategory.EMOJI -> {
                AnimItemLoader.createLeadingItems((1..5).map { "emoji_$it.json" }).also {
                    val p6 = (6..11).map { "emoji_$it.json" }
                    it.addAll(AnimItemLoader.createItems(p6))
                }
            }

            AnimCategory.LIGHT -> {
                AnimItemLoader.createLeadingItems((1..2).map { "light_$it.json" }).also {
                    val p3 = (3..6).map { "light_$it.json" }
                    it.addAll(AnimItemLoader.createItems(p3))
                }
            }

            AnimCategory.BUBBLE -> {
                AnimItemLoader.createItems((1..11).map { "bubble_$it.json" })
            }

            AnimCategory.SNOW -> {
                AnimItemLoader.createItems((1..10).map { "snow_$it.json" })
            }

            AnimCategory.FLOWER -> {
                AnimItemLoader.createItems((1..13).map { "flower_$it.json" })
            }

            AnimCategory.BUTTERFLY -> {
                AnimItemLoader.createItems((1..9).map { "butterfly_$it.json" })
            }

            AnimCategory.STAR -> {
                AnimItemLoader.createItems((1..10).map { "star_$it.json" })
            }

            AnimCategory.HALLOWEEN -> {
                AnimItemLoader.createItems((1..15).map { "halloween_$it.json" })
            }

            else -> arrayListOf()
        }

        // The fixed rows take positions 0, 1 and 2, the slots the full bind checks; they are
        // marked downloaded, so the shuffle filter excludes them by name rather than by state.
        // With LOVE this gives 14 rows.
        if (hideSpecialItems.not()) {
            items.add(0, AnimItem("", false, DownloadState.DOWNLOADED))
            items.add(1, AnimItem("item_lottie_custom", false, DownloadState.DOWNLOADED))
            items.add(
                2,
                AnimItem("random_${newCategory.displayName}".lowercase(), false, DownloadState.DOWNLOADED)
            )
        }
        replaceItems(items)
    }

    /**
     * Selects only the given position and sends PAYLOAD_SELECT for every row, so each border
     * updates without a full bind; a position outside the list clears every selection.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, lottieItem ->
            if (index == position) {
                lottieItem.isSelected = true
            } else if (lottieItem.isSelected) {
                lottieItem.isSelected = false
            }
            notifyItemRangeChanged(index, 1, PAYLOAD_SELECT)
        }
    }

    /**
     * Marks as selected each item whose name appears in listSource, matching by name only, then
     * redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun markSelectedItems(listSource: ArrayList<AnimItem>) {
        items.forEach {
            with(it) {
                isSelected = listSource.firstOrNull { item -> item.name == name } != null
            }
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Payload tokens that the partial bind compares by equality.
         */
        private val PAYLOAD_SELECT = "payload_select"
        private val PAYLOAD_DOWNLOAD = "payload_download"

        /**
         * Sets the small status icon from the download state and hides it once the item is
         * downloaded; while the item is downloading, the icon turns 10 degrees every 50 ms.
         */
        @JvmStatic
        fun bindDownloadState(
            binding: ItemEffectLottieBinding,
            item: AnimItem,
        ) {
            with(binding) {
                val downloadIcon = when (item.stateDownload) {
                    DownloadState.DOWNLOADED -> R.drawable.ic_downloaded
                    DownloadState.DOWNLOADING -> R.drawable.ic_downloading
                    else -> R.drawable.ic_download
                }
                smallIcon.apply {
                    clearAnimation()
                    // A spin left from an earlier bind of this row stops, so spins do not stack.
                    (tag as? Runnable)?.let { removeCallbacks(it) }
                    rotation = 0f
                    setImageResource(downloadIcon)
                    if (item.stateDownload == DownloadState.DOWNLOADING) {
                        // A full turn takes 36 steps, about 1.8 s; the runnable then calls
                        // bindDownloadState again, which starts a new turn if the item is still
                        // downloading and otherwise shows the new state.
                        object : Runnable {
                            private var rotation = 0f

                            override fun run() {
                                rotation += 10
                                smallIcon.rotation = rotation

                                if (rotation < 360) {
                                    smallIcon.postDelayed(this, 50)
                                } else {
                                    smallIcon.rotation = 0f
                                    bindDownloadState(binding, item)
                                }
                            }
                        }.also {
                            // Kept in the tag so that the next bind and onViewRecycled can cancel
                            // it.
                            tag = it
                            it.run()
                        }
                    }

                    // Set after any spin has started, so a downloaded item always ends with the
                    // icon hidden.
                    isVisible = item.stateDownload != DownloadState.DOWNLOADED
                }
            }
        }
    }
}
