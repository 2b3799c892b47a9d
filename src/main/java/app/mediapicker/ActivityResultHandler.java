/*
 * Handles the result of an activity launched by a media list fragment. On success it deletes the
 * fragment's selected paths through its view model, clears the selection and ends any open action
 * mode. Any other result code leaves both the selection and the action mode untouched.
 */
package app.mediapicker;

import androidx.activity.result.ActivityResultCallback;

import android.view.ActionMode;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final BaseMediaListFragment fragment;

    public ActivityResultHandler(BaseMediaListFragment baseMediaListFragment) {
        fragment = baseMediaListFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK
        if (activityResult.getResultCode() == -1) {
            // Video mode sends selectedPaths to deleteVideos, otherwise to deleteMusic; both receive the same list.
            if (fragment.isVideoMode()) {
                fragment.getViewModel().deleteVideos(fragment.selectedPaths);
            } else {
                fragment.getViewModel().deleteMusic(fragment.selectedPaths);
            }
            // This empties the list object the delete call was given, so the selection is reset
            // only after a successful result.
            fragment.selectedPaths.clear();
            ActionMode actionMode = fragment.actionMode;
            // actionMode is null when no selection mode is open; otherwise finishing it closes the
            // contextual bar.
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }
}
