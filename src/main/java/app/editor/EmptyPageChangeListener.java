/*
 * Implements ViewPager's page change listener with three empty callbacks, so scrolling, selecting
 * or settling pages triggers nothing while it is registered.
 */
package app.editor;

import androidx.viewpager.widget.ViewPager;

// Page change listener that ignores every callback.
public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }
}
