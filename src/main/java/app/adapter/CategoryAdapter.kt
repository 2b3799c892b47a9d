/*
 * Shows the animation effect categories as a row of selectable labeled buttons. At construction
 * the adapter fills itself with the name of every AnimCategory except STATIC and selects the first
 * one. Items are plain strings, so both selection and icon lookup work by name. Each row is styled
 * by whether its string equals the base adapter's selectedItem. A click reports the row position
 * to the owner, then moves the selection to that name.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.effect.AnimCategory
import app.extensions.setStartIconTinted
import app.extensions.setTextColorRes
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.dorvetor.videomaker.R
import app.ui.binding.ItemCategoryEffectBinding
import java.util.Locale

class CategoryAdapter(private val onCategoryClick: (Int) -> Any?) : BaseListAdapter<Any>() {
    init {
        // Needs at least one category other than STATIC, because index 0 is read below to set the
        // first selection.
        val listCategory = AnimCategory.values().filter { it != AnimCategory.STATIC }
        val tempMutableList = ArrayList<Any>(listCategory.size)
        listCategory.forEach { tempMutableList.add(it.name) }
        replaceItems(tempMutableList)
        setSelectedItem(tempMutableList[0])
    }

    /** The category names, as the effect tool and the custom effect panel pass them. */
    fun replaceItems(names: List<String>) = replaceItems(ArrayList<Any>(names))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = ItemCategoryEffectBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return ItemViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position] as String
        val itemViewHolder = (holder as ItemViewHolder).binding as ItemCategoryEffectBinding

        // Selection is matched by string equality, so two rows with the same name would both look
        // selected.
        val isSelected = selectedItem == item
        val textColor = if (isSelected) R.color.white else R.color.black
        val background = if (isSelected) R.drawable.bg_btn_effect_cateogory_active else R.drawable.custom_btn_edit
        val iconDrawable = if (isSelected) R.color.white else R.color.primaryColor

        val categoryText = itemViewHolder.text
        // Both sides are lowercased with Locale.ROOT rules, so "Love" and "LOVE" map to the same
        // icon. Any name not listed here, including names passed in through replaceItems, gets the
        // bubble icon.
        categoryText.setStartIconTinted(item.lowercase(Locale.ROOT).run {
            when {
                this == AnimCategory.LOVE.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_love
                this == AnimCategory.EMOJI.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_emoji
                this == AnimCategory.LIGHT.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_light
                this == AnimCategory.BUBBLE.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_bubble
                this == AnimCategory.SNOW.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_snow
                this == AnimCategory.FLOWER.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_flower
                this == AnimCategory.BUTTERFLY.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_butterfly
                this == AnimCategory.STAR.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_star
                this == AnimCategory.HALLOWEEN.name.lowercase(Locale.ROOT) -> R.drawable.ic_category_effect_halloween
                else -> R.drawable.ic_category_effect_bubble
            }
        }, iconDrawable)
        categoryText.setBackgroundResource(background)
        categoryText.text = item
        categoryText.setTextColorRes(textColor)

        categoryText.setOnClickListener(CategoryClickListener(this, item, position))
    }

    private class CategoryClickListener(
        private val categoryAdapter: CategoryAdapter,
        private val item: String,
        private val position: Int,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The callback gets the clicked position before the selection changes, so the owner
            // can still read the old selectedItem.
            categoryAdapter.onCategoryClick.invoke(position)
            categoryAdapter.setSelectedItem(item)
        }
    }
}
