/*
 * Row holder that keeps a view binding; the binding's root becomes the row's item view.
 */
package app.videoedit;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public ItemViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
