package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.editor2.ItemClickListener
import app.extensions.setTextColorRes
import app.ui.binding.ItemCategoryEffectBinding
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.FrameCategory

/** The frame categories (FrameToolFragment); the selected one is highlighted, a tap goes to [listener]. */
class FrameCategoryAdapter(private val listener: ItemClickListener<FrameCategory>) :
    BaseListAdapter<FrameCategory>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemCategoryEffectBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val text = (holder.binding as ItemCategoryEffectBinding).text
        val isSelected = selectedItem == item
        text.text = item.name
        text.setBackgroundResource(if (isSelected) R.color.primaryColor else R.color.primaryLight)
        text.setTextColorRes(if (isSelected) R.color.white else R.color.black)
        text.setOnClickListener { listener.onClick(holder.bindingAdapterPosition, item) }
    }
}
