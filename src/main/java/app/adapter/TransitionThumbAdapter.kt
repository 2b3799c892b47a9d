/*
 * Lists slide thumbnails with a transition marker after each slide except the last. Rows are
 * inflated with a check of each required child view, so a missing one fails with its resource
 * name. Each row is bound by loading the slide's image file with Glide. Its marker is coloured by
 * comparing the row with selectedPosition. Clicks go to PrevNextClickListener with the position
 * and this adapter.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemThumbImageInTransitionBinding
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.SlideData
import java.io.File

class TransitionThumbAdapter(
    @JvmField
    val onItemClick: (Int) -> Unit
) : BaseListAdapter<SlideData>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thumb_image_in_transition, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.carThumb
        // carThumb is only checked for presence; the binding does not keep it.
        if ((ViewBindings.findChildViewById(view, R.id.carThumb) as CardView?) != null) {
            missingId = R.id.frameClick
            val frameClick = ViewBindings.findChildViewById(view, R.id.frameClick) as FrameLayout?
            if (frameClick != null) {
                missingId = R.id.ivThumb
                val ivThumb = ViewBindings.findChildViewById(view, R.id.ivThumb) as ImageView?
                if (ivThumb != null) {
                    missingId = R.id.ivTransition
                    val ivTransition = ViewBindings.findChildViewById(view, R.id.ivTransition) as ImageView?
                    if (ivTransition != null) {
                        val binding = ItemThumbImageInTransitionBinding(
                            view as ConstraintLayout, frameClick, ivThumb, ivTransition
                        )
                        return ItemViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Starts at 0, so the first row's marker is highlighted until it is changed. Setting it does
     * not redraw any row.
     */
    var selectedPosition = 0


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding as ItemThumbImageInTransitionBinding

        // The listener gets the position captured at bind time.
        holder.itemView.setOnClickListener(PrevNextClickListener(position, this))

        with(binding.ivThumb) {
            Glide.with(context)
                .load(Uri.fromFile(File(item.imagePath)))
                .centerCrop()
                .placeholder(R.drawable.ic_holder)
                .into(this)
        }


        binding.ivTransition.run {
            // The selected row's marker takes the primary colour; all others are gray.
            val color = if (selectedPosition == position) R.color.primaryColor else R.color.gray
            setColorFilter(context.resources.getColor(color))
            // The last slide never shows a marker. With 4 slides, rows 0 to 2 show one and row 3
            // hides it.
            visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        }
    }
}
