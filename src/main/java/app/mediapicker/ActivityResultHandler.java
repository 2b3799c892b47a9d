package app.mediapicker;

import android.view.ActionMode;

import androidx.activity.result.ActivityResult;

import yg.j_2;

public final class ActivityResultHandler implements e.a_2 {
    public final BaseMediaListFragment fragment;

    public ActivityResultHandler(BaseMediaListFragment baseMediaListFragment) {
        fragment = baseMediaListFragment;
    }

    @Override
    public final void a(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        j_2.f(fragment, "this$0");
        j_2.f(activityResult, "result");
        // -1 is Activity.RESULT_OK
        if (activityResult.a == -1) {
            // Video mode sends selectedPaths to p, otherwise to o; both receive the same list.
            if (fragment.isVideoMode()) {
                fragment.getViewModel().p(fragment.selectedPaths);
            } else {
                fragment.getViewModel().o(fragment.selectedPaths);
            }
            // This runs only on RESULT_OK; any other result leaves the selection and the action
            // mode as they are.
            fragment.selectedPaths.clear();
            ActionMode actionMode = fragment.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }
}
