/*
 * Long-press handler for a selected-image thumbnail. It gives haptic feedback on the thumbnail,
 * then asks the ImageSelectedAdapter's drag helper to start dragging the view holder captured when
 * the row was bound.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemImageSelectedBinding;
import app.videoedit.ItemViewHolder;

public final class HapticLongClickListener implements View.OnLongClickListener {
    public final ItemImageSelectedBinding binding;
    public final ImageSelectedAdapter owner;
    public final ItemViewHolder holder;

    public HapticLongClickListener(ItemImageSelectedBinding itemImageSelectedBinding, ImageSelectedAdapter imageSelectedAdapter, ItemViewHolder itemViewHolder) {
        this.binding = itemImageSelectedBinding;
        this.owner = imageSelectedAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Long-press haptic, ignoring the view and global haptic settings.
        this.binding.ivThumb.performHapticFeedback(0, 3);
        this.owner.dragHelper.startDrag(this.holder);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click for the same touch.
        return true;
    }
}
