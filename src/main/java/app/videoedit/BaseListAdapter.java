package app.videoedit;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import lg.r_2;

import yg.j_2;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public final ArrayList<T> items = new ArrayList<>();

    public T selectedItem;

    @Override
    public final int c() {
        return this.items.size();
    }

    /**
     * Adjacent swaps shift every item between the two positions by one. Example: moving 0 to 3 on
     * [A,B,C,D] gives [B,C,D,A]. Equal positions make no swaps.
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
        a.c(fromPosition, toPosition);
    }

    /**
     * An item not found in the list clears the selection. Only found positions are passed to g().
     */
    public final void setSelectedItem(T item) {
        T previousItem = this.selectedItem;
        int selectedIndex = previousItem != null ? r_2.A(previousItem, this.items) : -1;
        int currentSelectedIndex = item != null ? this.items.indexOf(item) : -1;
        if (currentSelectedIndex < 0) {
            item = null;
        }
        this.selectedItem = item;
        if (selectedIndex >= 0) {
            g(selectedIndex);
        }
        if (currentSelectedIndex >= 0) {
            g(currentSelectedIndex);
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void replaceItems(ArrayList<T> arrayList) {
        j_2.f(arrayList, "arrayList");
        // The argument's elements are copied into the adapter's own list, so later changes to that
        // argument do not reach it.
        this.items.clear();
        this.items.addAll(arrayList);
        f();
    }
}
