/*
 * Supplier for the fragment's lazy adapter. It builds a CategoryPagerAdapter that pairs the two
 * static tab titles with the thumbnail and options pages, hosted by the fragment's child fragment
 * manager.
 */
package app.filter.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;
import app.filter.Lut3dFragment;

import editor.adjust.AdjustFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PagerAdapterFactory implements Function0 {
    public final FilterCategoryFragment fragment;

    public PagerAdapterFactory(FilterCategoryFragment filterCategoryFragment) {
        this.fragment = filterCategoryFragment;
    }

    @Override
    public final Object invoke() {
        final FilterCategoryFragment fragment = this.fragment;
        // The title strings are read once here, so later Companion title setters do not change
        // this adapter.
        final List titles = CollectionsKt.listOf(new String[]{FilterCategoryFragment.titleFirst, FilterCategoryFragment.titleSecond});
        // The order matches the titles and tab selection: page 0 is the thumbnail page, page 1 the
        // options page.
        final List fragments = CollectionsKt.listOf(new Fragment[]{(Lut3dFragment) fragment.lazyThumbnailFragment$delegate.getValue(), (AdjustFragment) fragment.lazyOptionsFragment$delegate.getValue()});
        // The child manager ties both pages to this fragment; getChildFragmentManager throws if
        // the fragment is not yet attached.
        final FragmentManager manager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
        return new CategoryPagerAdapter(titles, fragments, manager);
    }
}
