/*
 * Callback that refreshes one row of the fragment's studio adapter, at the position captured at
 * construction, and returns Unit as a Function0.
 */
package app.mediapicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemAction implements Function0 {
    public final BaseMediaListFragment fragment;
    public final int position;

    public RemoveItemAction(BaseMediaListFragment baseMediaListFragment, int i) {
        fragment = baseMediaListFragment;
        position = i;
    }

    @Override
    public final Object invoke() {
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // notifyItemChanged rebinds only the row at that index and leaves the other rows
        // untouched.
        fragment.getMyStudioAdapter().notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
