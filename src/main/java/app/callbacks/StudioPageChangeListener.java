/*
 * Page-change listener for the studio pager. Each selection updates the activity's tab and ends
 * any open action mode on both list pages. Page 0 and page 1 select their matching tab; any other
 * index skips tab selection but still closes the action modes. A missing pager adapter throws an
 * uninitialized-property exception.
 */
package app.callbacks;

import android.view.ActionMode;

import adapter.StudioPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvetor.videomaker.activity.MyStudioActivity;

import app.mediapicker.BaseMediaListFragment;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.OverlayBinding;

/**
 * Page listener for the studio pager. Only onPageSelected does any work.
 */
public final class StudioPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyStudioActivity activity;

    public StudioPageChangeListener(MyStudioActivity myStudioActivity) {
        this.activity = myStudioActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        MyStudioActivity myStudioActivity = this.activity;

        if (i == 0) {
            int defaultIndex = MyStudioActivity.DEFAULT_INDEX;
            myStudioActivity.selectTab1();
        } else if (i == 1) {
            int defaultIndex = MyStudioActivity.DEFAULT_INDEX;
            myStudioActivity.selectTab2();
        }
        StudioPagerAdapter pagerAdapter = myStudioActivity.pagerAdapter;
        if (pagerAdapter != null) {
            ViewBinding viewBinding = myStudioActivity.binding;
            // Throws if the binding is null, so page changes must only arrive while the studio
            // views exist.
            Intrinsics.checkNotNull(viewBinding);
            // Both pages are checked whatever the selected page, so a contextual action mode left
            // open on either list ends on every page change.
            ActionMode actionMode = ((BaseMediaListFragment) pagerAdapter.instantiateItem(((OverlayBinding) viewBinding).viewPager, 0)).actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            StudioPagerAdapter pagerAdapter2 = myStudioActivity.pagerAdapter;
            if (pagerAdapter2 != null) {
                ViewBinding viewBinding2 = myStudioActivity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ActionMode actionMode2 = ((BaseMediaListFragment) pagerAdapter2.instantiateItem(((OverlayBinding) viewBinding2).viewPager, 1)).actionMode;
                if (actionMode2 != null) {
                    actionMode2.finish();
                    return;
                }
                return;
            }
            // Reached if the adapter is null on the second read, before page 1 is checked.
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        throw null;
    }

    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
    }
}
