/*
 * Lists Lottie effects with a fixed "none" entry at the top and a preview animation for each
 * chosen effect. The replaceItems override always inserts a placeholder AnimItem with an empty
 * name at index 0. Position 0 (DEFAULT_POSITION) is therefore bound as the "none" tile, and every
 * later position as an effect whose animation comes from a URL, a downloaded file stream or a
 * bundled asset, depending on the item's download flags. onViewRecycled stops the animation of
 * rows that leave the screen, and getValidItems drops the placeholder by filtering out empty
 * names.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.coroutine2.ViewRunnable
import app.media.emptyString
import app.media.setDebouncedClickListener
import app.extensions.setImageTintRes
import app.extensions.stopAnimation
import app.ui.binding.ItemEffectLottieSelectedBinding
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.AnimItem

class EffectLottieAdapter(
    context: Context,
    @JvmField val dragHelper: ItemTouchHelper,
    @JvmField val onClose: () -> Unit,
    @JvmField val onItemClick: (Int, AnimItem) -> Unit,
) : BaseListAdapter<AnimItem>() {

    /**
     * Runs the override below with an empty list, so the list holds the placeholder row even
     * before any data arrives.
     */
    init {
        replaceItems(ArrayList())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_effect_lottie_selected, parent, false)
        val layout = view as ConstraintLayout
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.imgBorder
        // imgBorder is only checked for presence; the binding built below does not keep it.
        if ((ViewBindings.findChildViewById(view, R.id.imgBorder) as ImageView?) != null) {
            missingId = R.id.imgDelete
            val imgDelete = ViewBindings.findChildViewById(view, R.id.imgDelete) as ImageView?
            if (imgDelete != null) {
                missingId = R.id.imgNone
                val imgNone = ViewBindings.findChildViewById(view, R.id.imgNone) as ImageView?
                if (imgNone != null) {
                    missingId = R.id.lottieAnimationView
                    val lottieAnimationView = ViewBindings.findChildViewById(view, R.id.lottieAnimationView) as LottieAnimationView?
                    if (lottieAnimationView != null) {
                        val binding = ItemEffectLottieSelectedBinding(imgDelete, imgNone, layout, lottieAnimationView)
                        return ItemViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun replaceItems(arrayList: ArrayList<AnimItem>) {
        // Builds a new list, so the caller's list is left unchanged. Passing [a, b] stores
        // [placeholder, a, b], and passing an empty list stores only the placeholder.
        val adItems = ArrayList<AnimItem>()
        adItems.add(0, AnimItem(""))
        adItems.addAll(arrayList)
        super.replaceItems(adItems)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = with(holder) {
        val item = items[position]

        val binding = holder.binding as ItemEffectLottieSelectedBinding
        // The match ignores letter case, so "Halloween_1" also gets the gray backdrop.
        val color = if (item.name.contains("halloween", true)) R.color.gray else R.color.black
        binding.lottieAnimationView.run {
            setBackgroundResource(color)
        }
        // Row 0 shows only the "none" icon; every other row shows the animation and the delete
        // button.
        binding.imgDelete.visibility = if (position > DEFAULT_POSITION) View.VISIBLE else View.GONE
        binding.lottieAnimationView.visibility = if (position > DEFAULT_POSITION) View.VISIBLE else View.GONE
        binding.imgNone.visibility = if (position == DEFAULT_POSITION) View.VISIBLE else View.GONE
        if (position == DEFAULT_POSITION) {
            binding.imgNone.run {
                Glide.with(this).load(R.drawable.ic_none).into(this)
                val colorTintRes =
                    if (item.isSelected) R.color.primaryColor else R.color.gray
                setImageTintRes(colorTintRes)
                setBackgroundResource(R.color.white)
                setOnClickListener(CloseClickListener(this@EffectLottieAdapter))
            }

        } else {
            binding.lottieAnimationView.run {
                // Clears the previous animation and load listeners first, because the view may be
                // reused from another row and a late load could otherwise land on this one.
                cancelAnimation()
                removeAllLottieOnCompositionLoadedListener()
                when {
                    // isNotDownloaded is tested before isDownloaded, so an item with both flags
                    // false falls through to the bundled asset under effect/.
                    item.isNotDownloaded -> {
                        // A spinning progress drawable fills the view while the remote file loads.
                        val circularProgressDrawable =
                            CircularProgressDrawable(context).apply {
                                strokeWidth = 5f
                                centerRadius = 30f
                                setColorSchemeColors(Color.parseColor("#979797"))
                                start()
                            }
                        // Decode the base URL once and cache it
                        if (emptyString.isEmpty()) {
                            val strEncode = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2" +
                                "==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR".reversed().toString()
                            emptyString = String(Base64.decode(strEncode, Base64.DEFAULT))
                        }
                        // The remote address is the cached base, a fixed folder and the item name.
                        // The name is also passed as the cache key to setAnimationFromUrl.
                        val link = emptyString + "videomaker2023/effect_lottie/" + item.name
                        setImageDrawable(circularProgressDrawable)
                        setFailureListener(LogErrorListener())
                        setAnimationFromUrl(link, item.name)
                    }

                    item.isDownloaded -> {
                        val taskStream = item.openFileStream()
                        // Loads as an asynchronous LottieTask keyed by the item name. A listener
                        // holding the binding receives the composition, and failures go to a
                        // separate listener.
                        val task = LottieCompositionFactory.fromJsonInputStream(taskStream, item.name)
                        task.addListener(LottieCompositionBinder(binding))
                        task.addFailureListener(LottieErrorListener())
                    }

                    else -> setAnimation("effect/" + item.name)
                }
                // Posts a ViewRunnable for this view 50 ms after the animation source has been
                // set.
                postDelayed(ViewRunnable(this, 1), 50)
            }
            // Only effect rows get a long-click listener; the "none" tile at row 0 does not.
            itemView.setOnLongClickListener(
                ViewHolderLongClickListener(binding, this@EffectLottieAdapter, holder)
            )
        }
        // The delete listener is set on every row, including row 0, where the button is hidden.
        binding.imgDelete.setDebouncedClickListener(
            AnimItemActionFunction2(this@EffectLottieAdapter, position, item)
        )
        Unit
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        // Stops the animation when a row is recycled, so offscreen holders do not keep animating.
        val animationView = (holder.binding as ItemEffectLottieSelectedBinding).lottieAnimationView
        animationView.stopAnimation()
    }


    /**
     * Relies on the placeholder being the only item with an empty name.
     */
    fun getValidItems(): ArrayList<AnimItem> = items.filterTo(ArrayList()) { it.name.isNotEmpty() }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
