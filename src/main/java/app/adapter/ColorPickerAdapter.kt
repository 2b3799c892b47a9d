package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import androidx.viewbinding.ViewBinding
import com.dorvetor.videomaker.model.TextPickerColor

/**
 * The colour row of the text style pages: one swatch per colour (a gradient from `from` to `to`,
 * plain when both are equal); the selected one is outlined. A tap hands the colour and its
 * position to [onColorSelected].
 */
class ColorPickerAdapter(private val onColorSelected: (TextPickerColor, Int) -> Any?) : BaseListAdapter<TextPickerColor>() {

    @JvmField
    var selectedPosition = 0

    /** A swatch: its frame is the outline, the image the colour. */
    private class SwatchBinding(val frame: FrameLayout, val swatch: ImageView) : ViewBinding {
        override fun getRoot() = frame
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val side = (40 * parent.resources.displayMetrics.density).toInt()
        val frame = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(side, side).apply { marginEnd = side / 5 }
            setPadding(side / 10, side / 10, side / 10, side / 10)
        }
        val swatch = ImageView(parent.context)
        frame.addView(swatch, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return ItemViewHolder(SwatchBinding(frame, swatch))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding as SwatchBinding
        // An entry without colours (the "none" that the label and shadow pages put first) shows an
        // empty swatch.
        binding.swatch.setImageDrawable(
            if (item.from == null) null
            else GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(item.from), Color.parseColor(item.to)))
        )
        binding.frame.setBackgroundColor(if (position == selectedPosition) Color.WHITE else Color.TRANSPARENT)
        binding.frame.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onColorSelected(item, selectedPosition)
        }
    }

    companion object {
        /** The text colours offered: plain colours first, then two gradients. */
        @JvmStatic
        fun loadColors(context: Context): ArrayList<TextPickerColor> = arrayListOf(
            TextPickerColor("#FFFFFF", "#FFFFFF"),
            TextPickerColor("#000000", "#000000"),
            TextPickerColor("#F44336", "#F44336"),
            TextPickerColor("#FF9800", "#FF9800"),
            TextPickerColor("#FFEB3B", "#FFEB3B"),
            TextPickerColor("#4CAF50", "#4CAF50"),
            TextPickerColor("#2196F3", "#2196F3"),
            TextPickerColor("#9C27B0", "#9C27B0"),
            TextPickerColor("#E91E63", "#E91E63"),
            TextPickerColor("#795548", "#795548"),
            TextPickerColor("#FF5F6D", "#FFC371"),
            TextPickerColor("#2193B0", "#6DD5ED"),
        )
    }
}
