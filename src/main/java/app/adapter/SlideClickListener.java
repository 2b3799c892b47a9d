/*
 * Click handler for one slide thumbnail in EditThumbAdapter. Clicking a slide other than the
 * adapter's selected one reports its position and then moves the selection to it.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videomaker.model.SlideData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SlideClickListener implements View.OnClickListener {
    public final EditThumbAdapter owner;
    public final SlideData item;
    public final int position;

    public SlideClickListener(EditThumbAdapter editThumbAdapter, SlideData slideData, int i) {
        this.owner = editThumbAdapter;
        this.item = slideData;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // areEqual compares with equals and treats two nulls as equal, so re-clicking the current
        // slide sends nothing.
        if (!Intrinsics.areEqual(this.owner.selectedItem, this.item)) {
            Function1<Integer, Unit> onItemClick = this.owner.getOnItemClick();
            int position = this.position;
            // The callback runs before setSelectedPosition, so during the callback the adapter
            // still holds the previous selection.
            onItemClick.invoke(position);
            this.owner.setSelectedPosition(position);
        }
    }
}
