package app.mediapicker;

import android.view.ActionMode;

import java.util.ArrayList;

import kg.p_2;
import xg.a_2;
import yg.j_2;

public final class FinishSelectionAction implements a_2 {
    public final BaseMediaListFragment fragment;
    public final ArrayList listPath;

    public FinishSelectionAction(BaseMediaListFragment baseMediaListFragment, ArrayList arrayList) {
        fragment = baseMediaListFragment;
        listPath = arrayList;
    }

    @Override
    public final Object c() {
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        j_2.f(fragment, "this$0");
        ArrayList listPath = this.listPath;
        j_2.f(listPath, "$listPath");
        // Any other subclass skips the view model but still ends the action mode.
        if (fragment instanceof Mp3AlbumFragment) {
            fragment.getViewModel().o(listPath);
        } else if (fragment instanceof MyVideoFragment) {
            fragment.getViewModel().p(listPath);
        }
        // Action mode is null when no selection was started.
        ActionMode actionMode = fragment.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        return p_2.a;
    }
}
