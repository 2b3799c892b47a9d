/*
 * Applies a new input image and filter to the fragment's filter list. It stores the image path and
 * bitmap on the adapter, then finds the first category whose filters contain the input filter's
 * id. That category is selected and expanded, with the filter marked as selected. If no category
 * matches, the first category in the list is used with no filter selected. The position of the
 * selected filter, or else of the selected category, goes to a PickPhotoListConsumer built for the
 * fragment, and the whole list is then redrawn.
 */
package app.filter;

import android.graphics.Bitmap;

import app.callbacks.PickPhotoListConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.FilterCategory;
import filter.FilterInput;
import model.FilterParam;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadTask implements Function0 {
    public final boolean useAssetThumb = false;
    public final FilterInput input;
    public final Lut3dFragment fragment;

    public ImageLoadTask(FilterInput filterInput, Lut3dFragment lut3dFragment) {
        this.input = filterInput;
        this.fragment = lut3dFragment;
    }

    @Override
    public final Object invoke() {
        FilterInput filterInput = this.input;
        Lut3dFragment lut3dFragment = this.fragment;
        Intrinsics.checkNotNullParameter(filterInput, "$input");
        Intrinsics.checkNotNullParameter(lut3dFragment, "this$0");
        Function1 function1 = new PickPhotoListConsumer(1, lut3dFragment);
        String imagePath = this.useAssetThumb ? "file:///android_asset/thumb_filter.jpg" : filterInput.getImagePath();
        FilterAdapter adapter = lut3dFragment.getAdapter();
        FilterParam filter = filterInput.getFilterParam();
        Bitmap bitmap = filterInput.getBitmap();
        // This throws when the image path is null, before the adapter has been changed.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        adapter.thumbnailPath = imagePath;
        adapter.fallbackBitmap = bitmap;

        ArrayList items = adapter.items;
        // Category whose filters contain the input's filter
        Object found = null;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!(next instanceof FilterCategory)) {
                continue;
            }
            String match = null;
            List<FilterParam> filters = ((FilterCategory) next).getFilters();
            if (filters != null) {
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
                for (FilterParam param : filters) {
                    ids.add(param.getId());
                }
                ListIterator listIterator = ids.listIterator(ids.size());
                while (listIterator.hasPrevious()) {
                    String previous = (String) listIterator.previous();
                    // A null input filter compares as a null id. Because match must end up
                    // non-null, no category matches it, and the first-category fallback runs.
                    if (Intrinsics.areEqual(filter != null ? filter.getId() : null, previous)) {
                        match = previous;
                        break;
                    }
                }
            }
            if (match != null) {
                found = next;
                break;
            }
        }
        if (found == null) {
            ArrayList categories = new ArrayList();
            Iterator it2 = items.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (next2 instanceof FilterCategory) {
                    categories.add(next2);
                }
            }
            FilterCategory firstCategory = (FilterCategory) CollectionsKt.firstOrNull(categories);
            // With no categories in the list, the adapter's earlier selection is left as it was.
            if (firstCategory != null) {
                adapter.selectedCategory = firstCategory;
                adapter.expandCategory(firstCategory);
                adapter.selectedFilter = null;
            }
        } else if (found instanceof FilterCategory) {
            FilterCategory foundCategory = (FilterCategory) found;
            adapter.selectedCategory = foundCategory;
            adapter.expandCategory(foundCategory);
            adapter.selectedFilter = filter;
        }
        // Positions are read after expandCategory, so they reflect the expanded list. With no
        // selected filter, the selected category's position is passed instead. With neither
        // selected, nothing is passed.
        Object obj = adapter.selectedFilter;
        if (obj != null || (obj = adapter.selectedCategory) != null) {
            function1.invoke(items.indexOf(obj));
        }
        // A full refresh is used because the thumbnail, selection and expansion may all have
        // changed.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
