/*
 * Long-press handler for a thumbnail in ThumbnailSortAdapter. It passes the row's second image to
 * ViewExKt.show, gives haptic feedback on that image, and has the adapter's drag helper start
 * dragging the captured view holder.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ImagePairTwoBinding;
import app.extensions.ViewExKt;
import app.videoedit.ItemViewHolder;

public final class ThumbLongClickListener implements View.OnLongClickListener {
    public final ImagePairTwoBinding binding;
    public final ThumbnailSortAdapter owner;
    public final ItemViewHolder holder;

    public ThumbLongClickListener(ImagePairTwoBinding imagePairTwoBinding, ThumbnailSortAdapter thumbnailSortAdapter, ItemViewHolder itemViewHolder) {
        this.binding = imagePairTwoBinding;
        this.owner = thumbnailSortAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        View ivThumbSelected = this.binding.secondImage;
        ViewExKt.show(ivThumbSelected);
        // Long-press haptic, ignoring the view and global haptic settings.
        ivThumbSelected.performHapticFeedback(0, 3);
        this.owner.dragHelper.startDrag(this.holder);
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }
}
