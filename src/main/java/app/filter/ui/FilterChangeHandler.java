/*
 * Two-argument callback that stores a chosen LUT filter and its parameter on the fragment's
 * current input, then calls the fragment's onFilterChanged listener with the useDefaultThumb flag.
 */
package app.filter.ui;

import model.FilterParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterChangeHandler implements Function2 {
    public final FilterCategoryFragment fragment;

    public FilterChangeHandler(FilterCategoryFragment filterCategoryFragment) {
        this.fragment = filterCategoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final GPUImageFilter lut3dFilter = (GPUImageFilter) obj;
        final FilterParam filterParam = (FilterParam) obj2;
        final FilterCategoryFragment filterCategoryFragment = this.fragment;
        // A null filter fails this check before the input is touched; filterParam is not checked.
        Intrinsics.checkNotNullParameter(lut3dFilter, "lut3dFilter");
        filterCategoryFragment.filterInput.setFilterParam(filterParam);
        filterCategoryFragment.filterInput.setLut3dFilter(lut3dFilter);
        // Boxed into a Boolean because the listener is a generic Function1.
        final Boolean useDefaultThumb = filterCategoryFragment.useDefaultThumb;
        filterCategoryFragment.onFilterChanged.invoke(useDefaultThumb);
        return Unit.INSTANCE;
    }
}
