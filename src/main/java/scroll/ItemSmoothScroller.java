package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls a list to the target item and aligns it by the given snap preference (-1: the item's
 * start at the list's start).
 */
public final class ItemSmoothScroller extends LinearSmoothScroller {
    public final int snapPreference;

    public ItemSmoothScroller(int snapPreference, Context context) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return snapPreference;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return snapPreference;
    }
}
