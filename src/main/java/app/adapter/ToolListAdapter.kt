/*
 * Shows the fixed row of image-editing tools and highlights the chosen one. The init block builds
 * six tools from string resources and ToolType values, using the context constructor property.
 * Each item is bound by comparing it with selectedItem to toggle the selection background. Every
 * ToolType maps to a drawable, and the label and icon share one colour resource, applied to the
 * icon as a MULTIPLY colour filter. Clicks are handed to EditImageClickListener with the adapter,
 * the tool and its position.
 */
package app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.extensions.setTextColorRes
import app.model.ToolType
import app.ui.binding.ItemFunctionEditImageBinding
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.ToolItemEditImage

class ToolListAdapter(
    val context: Context,
    val onToolClick: (ToolItemEditImage, Int) -> Unit
) : BaseListAdapter<ToolItemEditImage>() {

    /**
     * context is a constructor property, so it is already assigned when this runs. ROTATION has an
     * icon below but no entry in this list.
     */
    init {
        replaceItems(
            arrayListOf(
                createToolItem(R.string.label_tool_cut, ToolType.CUT),
                createToolItem(R.string.label_tool_filter, ToolType.FILTER),
                createToolItem(R.string.label_tool_adjust, ToolType.ADJUST),
                createToolItem(R.string.label_tool_sticker, ToolType.STICKER),
                createToolItem(R.string.label_tool_text, ToolType.TEXT),
                createToolItem(R.string.label_tool_flip, ToolType.FLIP)
            )
        )
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_function_edit_image, parent, false)
        val layout = view as ConstraintLayout
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.imgBgSelected
        val imgBgSelected = ViewBindings.findChildViewById(view, R.id.imgBgSelected) as AppCompatImageView?
        if (imgBgSelected != null) {
            missingId = R.id.imgFunction
            val imgFunction = ViewBindings.findChildViewById(view, R.id.imgFunction) as AppCompatImageView?
            if (imgFunction != null) {
                missingId = R.id.txtFunction
                val txtFunction = ViewBindings.findChildViewById(view, R.id.txtFunction) as TextView?
                if (txtFunction != null) {
                    // The root layout is passed twice, as the root and as a second field.
                    val binding = ItemFunctionEditImageBinding(layout, layout, imgBgSelected, imgFunction, txtFunction)
                    return ItemViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val image = items[position]
        val binding = holder.binding as ItemFunctionEditImageBinding

        // INVISIBLE rather than GONE keeps the background's space, so a row keeps its size whether
        // or not it is selected.
        val visibility = if (image != selectedItem) View.INVISIBLE else View.VISIBLE
        binding.imgBgSelected.visibility = visibility

        val name = image.name
        binding.txtFunction.text = name

        val res = if (image == selectedItem) {
            // The when lists every ToolType, so it is exhaustive without an else. A new ToolType
            // value must be added to both branches before this compiles.
            when (image.type) {
                ToolType.CUT -> R.drawable.ic_cut_image
                ToolType.FILTER -> R.drawable.ic_tool_filter
                ToolType.ADJUST -> R.drawable.ic_tool_adjust
                ToolType.STICKER -> R.drawable.ic_tool_sticker_edit_image
                ToolType.TEXT -> R.drawable.ic_tool_text_edit_image
                ToolType.ROTATION -> R.drawable.ic_tool_rotate
                ToolType.FLIP -> R.drawable.ic_tool_flip
            }
        } else {
            when (image.type) {
                ToolType.CUT -> R.drawable.ic_cut_image
                ToolType.FILTER -> R.drawable.ic_tool_filter
                ToolType.ADJUST -> R.drawable.ic_tool_adjust
                ToolType.STICKER -> R.drawable.ic_tool_sticker_edit_image
                ToolType.TEXT -> R.drawable.ic_tool_text_edit_image
                ToolType.ROTATION -> R.drawable.ic_tool_rotate
                ToolType.FLIP -> R.drawable.ic_tool_flip
            }
        }
        binding.imgFunction.setImageResource(res)
        val color = if (image == selectedItem) R.color.philippine_gray else R.color.philippine_gray
        binding.txtFunction.setTextColorRes(color)
        // MULTIPLY scales the icon's pixels by the colour, so white areas take the colour exactly
        // and transparent areas stay transparent.
        binding.imgFunction.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.MULTIPLY
        )

        // The listener captures the tool and the position at bind time.
        binding.root.setOnClickListener(EditImageClickListener(this@ToolListAdapter, image, position))
    }

    /**
     * The label is resolved once, when the adapter is created, in the context's current locale.
     */
    private fun createToolItem(
        @StringRes labelResId: Int, type: ToolType
    ): ToolItemEditImage {
        val label = context.getString(labelResId)
        return ToolItemEditImage(label, type)
    }
}
