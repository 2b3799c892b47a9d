package app.media;

import android.os.Bundle;

import com.dorvetor.videomaker.model.ImageItem;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Compares image lists by path and selection count.
 */
public final class ImageItemDiffCallback extends androidx.recyclerview.widget.n_2.b_2 {

    public final ArrayList<ImageItem> oldList;
    public final ArrayList<ImageItem> newList;

    public ImageItemDiffCallback(ArrayList<ImageItem> oldList, ArrayList<ImageItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        // Only the selection count is compared here, so items with the same count but other
        // changes count as equal.
        return this.newList.get(newPosition).getCountSelected() == this.oldList.get(oldPosition).getCountSelected();
    }

    @Override
    public final boolean b(int oldPosition, int newPosition) {
        // Items match by path, and Objects.equals treats two null paths as equal.
        return Objects.equals(this.newList.get(newPosition).getPath(), this.oldList.get(oldPosition).getPath());
    }

    @Override
    public final Object c(int oldPosition, int newPosition) {
        ImageItem newItem = this.newList.get(newPosition);
        ImageItem oldItem = this.oldList.get(oldPosition);
        // Only a changed selection count is sent as a partial-update payload
        Bundle bundle = new Bundle();
        if (newItem.getCountSelected() != oldItem.getCountSelected()) {
            bundle.putInt("count", newItem.getCountSelected());
        }
        // Returns null instead of an empty bundle when nothing tracked has changed.
        if (bundle.size() == 0) {
            return null;
        }
        return bundle;
    }
}
