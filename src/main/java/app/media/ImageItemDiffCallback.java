/*
 * Compares two image lists for RecyclerView's DiffUtil. Rows match by file path and their content
 * by selection count. A changed count is passed on as a Bundle payload, so the adapter can rebind
 * just that number.
 */
package app.media;

import androidx.recyclerview.widget.DiffUtil.Callback;

import android.os.Bundle;

import com.dorvetor.videomaker.model.ImageItem;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageItemDiffCallback extends Callback {

    public final ArrayList<ImageItem> oldList;
    public final ArrayList<ImageItem> newList;

    public ImageItemDiffCallback(ArrayList<ImageItem> oldList, ArrayList<ImageItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Only the selection count is compared, so a change to any other field dispatches no
        // update for the row.
        return this.newList.get(newPosition).getCountSelected() == this.oldList.get(oldPosition).getCountSelected();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Objects.equals lets two null paths count as the same item instead of throwing.
        return Objects.equals(this.newList.get(newPosition).getPath(), this.oldList.get(oldPosition).getPath());
    }

    @Override
    public final Object getChangePayload(int oldPosition, int newPosition) {
        ImageItem newItem = this.newList.get(newPosition);
        ImageItem oldItem = this.oldList.get(oldPosition);
        // Only a changed selection count is sent as a partial-update payload
        Bundle bundle = new Bundle();
        if (newItem.getCountSelected() != oldItem.getCountSelected()) {
            bundle.putInt("count", newItem.getCountSelected());
        }
        // A null payload tells DiffUtil to do a full rebind of the row instead of a partial one.
        if (bundle.size() == 0) {
            return null;
        }
        return bundle;
    }
}
