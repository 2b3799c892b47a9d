/*
 * Drag-reorder handler for the photo picker. Given source and destination positions, it moves the
 * item in the selected-photos adapter, repeats the same move in the view model's selectedItems
 * list, and then calls updateSlides.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.ImageItem;
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel;
import app.videoedit.BaseListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class PickPhotoMoveCallback implements Function2<Integer, Integer, Unit> {
    public final PickPhotoActivity activity;

    public PickPhotoMoveCallback(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer obj, Integer obj2) {
        int from = ((Integer) obj).intValue();
        int to = ((Integer) obj2).intValue();
        int i = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        PickPhotoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseListAdapter baseListAdapter = this$0.selectedAdapter;
        // The adapter may be null; the list is still reordered, so the view model keeps the new
        // order.
        if (baseListAdapter != null) baseListAdapter.moveItem(from, to);
        PickPhotoViewModel viewModel = this$0.getViewModel();
        ArrayList<ImageItem> slides = viewModel.selectedItems;
        int from2 = from;
        int to2 = to;
        // Moving forward shifts the item right by adjacent swaps: from 1 to 3 swaps (1,2) then
        // (2,3), leaving the item at 3 and moving the others left by one.
        if (from2 < to2) {
            while (from2 < to2) {
                int i2 = from2 + 1;
                Collections.swap(slides, from2, i2);
                from2 = i2;
            }
        } else {
            // Moving backward swaps down to to+1 inclusive: from 3 to 1 swaps (3,2) then (2,1).
            // When from equals to, i3 is greater than from and no swap happens. Positions outside
            // the list make Collections.swap throw IndexOutOfBoundsException.
            int i3 = to2 + 1;
            if (i3 <= from2) {
                while (true) {
                    Collections.swap(slides, from2, from2 - 1);
                    if (from2 == i3) break;
                    from2--;
                }
            }
        }
        // Called after the reorder so that updateSlides sees the final order.
        viewModel.updateSlides();
        return Unit.INSTANCE;
    }
}
