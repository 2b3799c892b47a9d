/*
 * Handles each drag step of the thumbnail list, receiving boxed from and to positions. It moves
 * the adapter item first, throwing if the adapter has not been set yet. It then applies the same
 * move to the fragment's order list as a chain of adjacent swaps: the element at from ends up at
 * to, and those between slide one place toward from.
 */
package app.slideshow;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.ThumbnailSortAdapter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves a thumbnail in the adapter and keeps the order list in step with it.
 */
public final class ThumbMoveCallback implements Function2 {

    public final SlideshowEditFragment fragment;

    public ThumbMoveCallback(SlideshowEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int from = (Integer) obj;
        int to = (Integer) obj2;
        int defaultIndex = SlideshowEditFragment.DEFAULT_INDEX;
        SlideshowEditFragment fragmentSlideshowEdit = this.fragment;
        Intrinsics.checkNotNullParameter(fragmentSlideshowEdit, "this$0");
        ThumbnailSortAdapter thumbnailSortAdapter = fragmentSlideshowEdit.thumbAdapter;
        if (thumbnailSortAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }
        thumbnailSortAdapter.moveItem(from, to);
        ArrayList<Integer> thumbOrders = fragmentSlideshowEdit.order;
        // Moving down, for example from=1 and to=3 on [0, 1, 2, 3]: swap(1,2) gives [0, 2, 1, 3],
        // then swap(2,3) gives [0, 2, 3, 1].
        if (from < to) {
            int index = from;
            while (index < to) {
                int next = index + 1;
                Collections.swap(thumbOrders, index, next);
                index = next;
            }
        } else {
            // Moving up, for example from=3 and to=1: last is 2. swap(3,2) gives [0, 1, 3, 2],
            // then swap(2,1) gives [0, 3, 1, 2] and the loop stops at from==2. When from equals
            // to, last exceeds from and nothing is swapped.
            int last = to + 1;
            if (last <= from) {
                while (true) {
                    Collections.swap(thumbOrders, from, from - 1);
                    if (from == last) {
                        break;
                    }
                    from--;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
