package app.editor2;

import android.view.View;

public final class DismissClickHandler implements xg.l_2 {

    public final PickStickerFragment fragment;

    public DismissClickHandler(PickStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object b(Object objView) {
        View view = (View) objView;
        int i = PickStickerFragment.DEFAULT_INDEX;
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(view, "it");
        // If either the activity or its dispatcher is null, the click does nothing.
        c.j_2 activity = fragment.j();
        if (activity != null) {
            c.d0_2 dispatcher = activity.a();
            if (dispatcher != null) {
                dispatcher.c();
            }
        }
        return kg.p_2.a;
    }
}
