/*
 * One-argument callback picked by classId. 0 takes a list and replaces the photo picker's album
 * adapter items with it. Any other value takes an index and scrolls a LUT fragment's list to that
 * position.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.videoedit.BaseListAdapter;
import app.filter.Lut3dFragment;

import com.dorvetor.videomaker.activity.PickPhotoActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickPhotoListConsumer implements Function1 {
    public final int classId;
    public final Object target;

    public PickPhotoListConsumer(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PickPhotoActivity this$0 = (PickPhotoActivity) obj2;
                ArrayList list = (ArrayList) obj;
                int DEFAULT_CLICK_TYPE = PickPhotoActivity.DEFAULT_CLICK_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BaseListAdapter baseListAdapter = this$0.albumAdapter;
                // If the adapter does not exist yet, the list is dropped. With an adapter present,
                // a null list throws at checkNotNull.
                if (baseListAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    baseListAdapter.replaceItems(list);
                }
                return Unit.INSTANCE;
            default:
                Lut3dFragment this$02 = (Lut3dFragment) obj2;
                // The argument must be a non-null Integer; null throws on unboxing.
                int intValue = ((Integer) obj).intValue();
                int DEFAULT_INDEX = Lut3dFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // scrollToPosition jumps straight to the item without a smooth scroll.
                this$02.getRecyclerView().scrollToPosition(intValue);
                return Unit.INSTANCE;
        }
    }
}
