/*
 * Handles a tap on a category row by toggling its selection. Tapping an unselected category
 * selects and expands it. Tapping the selected one clears the selection and re-sorts the items.
 * The adapter is scrolled before and after the change, and the category, its position and the
 * adapter are then passed to onFilterSelected.
 */
package app.filter;

import android.view.View;

import model.FilterCategory;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final FilterCategory category;

    public CategoryClickListener(FilterAdapter filterAdapter, FilterCategory filterCategory) {
        this.adapter = filterAdapter;
        this.category = filterCategory;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        FilterCategory filterCategory = this.category;
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filterCategory, "$category");
        FilterAdapter.scrollToSelected(filterAdapter);
        if (!Intrinsics.areEqual(filterAdapter.selectedCategory, filterCategory)) {
            filterAdapter.selectedCategory = filterCategory;
            filterAdapter.expandCategory(filterCategory);
        } else if (Intrinsics.areEqual(filterAdapter.selectedCategory, filterCategory)) {
            filterAdapter.selectedCategory = null;
            filterAdapter.sortItems();
        }
        // The position is read after expanding or sorting, so it matches the updated list. A
        // category at position 0 also clears the selected filter.
        int indexOf = filterAdapter.items.indexOf(filterCategory);
        if (indexOf == 0) {
            filterAdapter.selectedFilter = null;
        }
        FilterAdapter.scrollToSelected(filterAdapter);
        filterAdapter.onFilterSelected.invoke(filterCategory, Integer.valueOf(indexOf), filterAdapter);
    }
}
