/*
 * Base for a list of function buttons, where each row shows an icon and a label supplied by the
 * subclass. A full bind sets both, lets bindItem restyle the row and routes taps through
 * SelectClickListener to the subclass's onItemClick. setupViews runs from the base init, before
 * the subclass's own property initializers, so overrides must not rely on those properties being
 * set yet.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.databinding.ItemFunctionBinding
import app.videoedit.BaseListAdapter
import app.videoedit.ItemViewHolder

abstract class FunctionAdapter<T : Any>(@JvmField val context: Context) : BaseListAdapter<T>() {

    init {
        setupViews()
    }

    abstract fun setupViews()

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        with(holder as ItemViewHolder) {
            val function = items[position]
            with(binding as ItemFunctionBinding) {
                txtFunction.text = getLabel(function)
                imgFunction.setImageResource(getIconRes(function))
                // Runs after the text and icon are set, so a subclass can change either on top of
                // the defaults.
                bindItem(this, function)
                // The listener keeps the position from this bind along with the item.
                root.setOnClickListener(
                    SelectClickListener(
                        this@FunctionAdapter,
                        function,
                        position
                    )
                )
            }
        }
    }

    /**
     * The root layout is passed twice, once as the binding root and once as the first layout
     * argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_function, parent, false)
        val layout = view as ConstraintLayout
        // Each required child is looked up in turn; the first missing one is reported by name
        var missingId = R.id.imgFunction
        val imgFunction = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFunction)
        if (imgFunction != null) {
            missingId = R.id.lineSelected
            val lineSelected = ViewBindings.findChildViewById<FrameLayout>(view, R.id.lineSelected)
            if (lineSelected != null) {
                missingId = R.id.txtFunction
                val txtFunction = ViewBindings.findChildViewById<TextView>(view, R.id.txtFunction)
                if (txtFunction != null) {
                    return ItemViewHolder(
                        ItemFunctionBinding(layout, layout, imgFunction, lineSelected, txtFunction)
                    )
                }
            }
        }
        // Reached only when a lookup failed, and missingId then holds the id of the first absent
        // child.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    abstract fun getIconRes(item: T): Int
    abstract fun getLabel(item: T): String
    abstract fun bindItem(
        binding: ItemFunctionBinding,
        item: T,
    )
    abstract fun onItemClick(position: Int, item: Any?)
}
