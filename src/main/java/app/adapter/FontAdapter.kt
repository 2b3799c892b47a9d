/*
 * Lists fonts as sample text, each drawn in its own typeface, and highlights the selected row.
 * selectedPosition starts at 0, so the first font is highlighted before any click. A click passes
 * the font path to onFontSelected if one is set, then moves the highlight and redraws the new and
 * old rows.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.databinding.ItemFontsBinding
import com.dorvetor.videomaker.model.Font

class FontAdapter : BaseListAdapter<Font>() {

    @JvmField
    var onFontSelected: ((fontPath: String) -> Unit)? = null
    @JvmField
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = ItemFontsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(inflate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val itemViewHolder = (holder as ItemViewHolder).binding as ItemFontsBinding

        val textView = itemViewHolder.fontsPickerView
        // A new Typeface is loaded from assets/fonts/ on every bind, and item.path is relative to
        // that folder.
        textView.typeface = Typeface.createFromAsset(textView.context.assets, "fonts/" + item.path)
        holder.itemView.setOnClickListener(FontClickListener(this, item, position))
        textView.text = "Hello world"
        // The highlight is chosen by position rather than by font. Reordering items without
        // updating selectedPosition moves the highlight to a different font.
        val color = if (position == selectedPosition) R.color.primaryColor else R.color.black
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    private class FontClickListener(
        private val fontAdapter: FontAdapter,
        private val item: Font,
        private val position: Int,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fontAdapter.onFontSelected?.invoke(item.path)
            val lastSelectedItem = fontAdapter.selectedPosition
            fontAdapter.selectedPosition = position
            fontAdapter.notifyItemChanged(position)
            // When the clicked row was already selected, both calls hit the same position.
            fontAdapter.notifyItemChanged(lastSelectedItem)
        }
    }
}
