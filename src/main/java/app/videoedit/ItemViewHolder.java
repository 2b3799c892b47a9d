package app.videoedit;

import androidx.recyclerview.widget.RecyclerView;

import p2.a_2;

/**
 * Keeps the binding together with its root view, which is passed to the base holder.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final a_2 binding;

    public ItemViewHolder(a_2 viewBinding) {
        super(viewBinding.c());
        this.binding = viewBinding;
    }
}
