/*
 * Holds a RecyclerView's rows in its own items list and tracks one selected item. After each
 * change it sends the matching notify calls, so subclasses only bind rows from items and
 * selectedItem.
 */
package app.videoedit;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public final ArrayList<T> items = new ArrayList<>();

    public T selectedItem;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Swaps neighbours one step at a time, so the rows in between shift by one. For example,
     * [A,B,C,D] moved from 1 to 3 becomes [A,C,D,B]. With equal positions nothing is swapped, but
     * the move is still notified.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.items, i, i - 1);
            }
        }
        Log.e("onMove", "fromPosition:" + fromPosition + "---- toPosition:" + toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public final void setSelectedItem(T item) {
        T previousItem = this.selectedItem;
        // indexOf matches by equals and takes the first hit, so with duplicate items only the
        // first such row is marked and refreshed.
        int selectedIndex = previousItem != null ? this.items.indexOf(previousItem) : -1;
        int currentSelectedIndex = item != null ? this.items.indexOf(item) : -1;
        // An item not in the list, or null, clears the selection. The old row is still refreshed
        // so that it can drop its highlight.
        if (currentSelectedIndex < 0) {
            item = null;
        }
        this.selectedItem = item;
        if (selectedIndex >= 0) {
            notifyItemChanged(selectedIndex);
        }
        if (currentSelectedIndex >= 0) {
            notifyItemChanged(currentSelectedIndex);
        }
    }

    /** Rebinds every row, e.g. after a state all rows show (playing) changed. */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void refresh() {
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void replaceItems(ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        this.items.clear();
        // The elements are copied into the adapter's own list, so later changes to the passed list
        // do not show up here.
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }
}
