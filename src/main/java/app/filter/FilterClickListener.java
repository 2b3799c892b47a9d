/*
 * Handles a tap on a filter row. When a new filter is chosen, it finds where the previous
 * selection is shown, either as its own row or inside its category row. It then records the new
 * filter and refreshes both rows so the highlight moves. The filter is finally passed to the
 * adapter's onCategorySelected callback. A tap on the already selected filter reaches that
 * callback only when the thumbnail path is the bundled asset thumbnail.
 */
package app.filter;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import model.FilterCategory;
import model.FilterParam;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterParam filter;
    public final FilterAdapter.FilterViewHolder holder;
    public final FilterAdapter adapter;

    public FilterClickListener(FilterAdapter filterAdapter, FilterParam filterParam, FilterAdapter.FilterViewHolder filterViewHolder) {
        this.adapter = filterAdapter;
        this.filter = filterParam;
        this.holder = filterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        FilterParam filterParam = this.filter;
        FilterAdapter.FilterViewHolder filterViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filterParam, "$filter");
        Intrinsics.checkNotNullParameter(filterViewHolder, "this$1");
        if (!Intrinsics.areEqual(filterAdapter.selectedFilter, filterParam)) {
            ArrayList list = filterAdapter.items;
            // Last position of the previously selected filter
            ListIterator listIterator = list.listIterator(list.size());
            int i = -1;
            while (listIterator.hasPrevious()) {
                if (Intrinsics.areEqual(listIterator.previous(), filterAdapter.selectedFilter)) {
                    // After previous() the iterator sits before the matched element, so
                    // nextIndex() is that element's position. A value of -1 means the old filter
                    // has no row of its own.
                    i = listIterator.nextIndex();
                    break;
                }
            }
            // Category that holds the previously selected filter
            Iterator it = list.iterator();
            Object obj = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (!(next instanceof FilterCategory)) {
                    continue;
                }
                String match = null;
                // Matching is by id, not by object identity. Each category's filter ids are
                // scanned from the end, and a null id never counts because match must end up
                // non-null.
                List<FilterParam> filters = ((FilterCategory) next).getFilters();
                if (filters != null) {
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
                    for (FilterParam param : filters) {
                        ids.add(param.getId());
                    }
                    ListIterator listIterator2 = ids.listIterator(ids.size());
                    while (listIterator2.hasPrevious()) {
                        String previous = (String) listIterator2.previous();
                        FilterParam selected = filterAdapter.selectedFilter;
                        if (Intrinsics.areEqual(selected != null ? selected.getId() : null, previous)) {
                            match = previous;
                            break;
                        }
                    }
                }
                if (match != null) {
                    obj = next;
                    break;
                }
            }
            // When no category holds the old filter, row 0 is the one refreshed below.
            int categoryIndex = 0;
            if (obj != null) {
                categoryIndex = -1;
                ListIterator listIterator3 = list.listIterator(list.size());
                while (listIterator3.hasPrevious()) {
                    if (Intrinsics.areEqual(listIterator3.previous(), obj)) {
                        categoryIndex = listIterator3.nextIndex();
                        break;
                    }
                }
            }
            filterAdapter.selectedFilter = filterParam;
            // The new row is refreshed only after selectedFilter changes, so its binding shows it
            // as selected.
            filterAdapter.notifyItemChanged(filterViewHolder.getBindingAdapterPosition());
            if (i != -1) {
                filterAdapter.notifyItemChanged(i);
            } else {
                // Example: the old filter is listed only inside a category at position 3, so i is
                // -1. Row 3 is refreshed, and the list then scrolls to the selection.
                filterAdapter.notifyItemChanged(categoryIndex);
                FilterAdapter.scrollToSelected(filterAdapter);
            }
        } else if (!TextUtils.equals(filterAdapter.thumbnailPath, "file:///android_asset/thumb_filter.jpg")) {
            return;
        }
        filterAdapter.getOnCategorySelected().invoke(filterParam);
    }
}
