package app.mediapicker;

import kg.p_2;
import xg.a_2;
import yg.j_2;

public final class RemoveItemAction implements a_2 {
    public final BaseMediaListFragment fragment;
    public final int position;

    public RemoveItemAction(BaseMediaListFragment baseMediaListFragment, int i) {
        fragment = baseMediaListFragment;
        position = i;
    }

    @Override
    public final Object c() {
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        j_2.f(fragment, "this$0");
        // The position captured at construction is used; if the list shifted since, a different
        // row is addressed.
        fragment.getMyStudioAdapter().g(this.position);
        return p_2.a;
    }
}
