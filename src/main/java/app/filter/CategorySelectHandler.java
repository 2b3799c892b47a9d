/*
 * Reacts to a category selection reported with its position and the adapter. Position 0 resets the
 * fragment to a plain GPUImageFilter and reports the current state with no filter. Any other
 * non-negative position smoothly scrolls the fragment's RecyclerView to the category.
 */
package app.filter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import model.FilterCategory;
import kotlin.jvm.internal.Intrinsics;
import scroll.ItemSmoothScroller;

public final class CategorySelectHandler implements Function3 {
    public final Lut3dFragment fragment;

    public CategorySelectHandler(Lut3dFragment lut3dFragment) {
        this.fragment = lut3dFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FilterCategory filterCategory = (FilterCategory) obj;
        int intValue = ((Integer) obj2).intValue();
        FilterAdapter filterAdapter = (FilterAdapter) obj3;
        Lut3dFragment lut3dFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lut3dFragment, "this$0");
        Intrinsics.checkNotNullParameter(filterCategory, "cat");
        Intrinsics.checkNotNullParameter(filterAdapter, "adapter");
        if (intValue == 0) {
            // The GPUImageFilter base class applies no effect, so the image returns to its
            // unfiltered look before the state is reported.
            lut3dFragment.applyIntensityState(new GPUImageFilter());
            lut3dFragment.onFilterSelected.invoke(lut3dFragment.currentState, null);
            return Unit.INSTANCE;
        }
        if (intValue > -1) {
            // The target is looked up again in the adapter's items rather than taken from the
            // passed position. A category missing from the list gives -1 here.
            int indexOf = filterAdapter.items.indexOf(filterCategory);
            RecyclerView recyclerView = lut3dFragment.getRecyclerView();
            Intrinsics.checkNotNullExpressionValue(recyclerView, "<get-rvFilters>(...)");
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            ItemSmoothScroller smoothScroller = new ItemSmoothScroller(-1, recyclerView.getContext());
            smoothScroller.setTargetPosition(indexOf);
            // Without a layout manager there is nothing to scroll, so the scroll step is skipped.
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
        return Unit.INSTANCE;
    }
}
