/*
 * Pager adapter that serves tab titles and pages from two parallel lists, both indexed by page
 * position.
 */
package app.filter.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles;
    public final List<Fragment> fragments;

    public CategoryPagerAdapter(List<String> list, List<? extends Fragment> list2, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = list;
        this.fragments = (List<Fragment>) list2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    @Override
    public final int getCount() {
        // The count is fixed at two whatever the list sizes, so both lists must hold at least two
        // items for every page to resolve.
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
