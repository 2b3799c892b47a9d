package app.editor;

import androidx.viewpager.widget.ViewPager;

// Page change listener that ignores every callback.
public final class EmptyPageChangeListener implements ViewPager.h {
    /**
     * All three callbacks stay empty, so page changes trigger no work.
     */
    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i, float f) {
    }
}
