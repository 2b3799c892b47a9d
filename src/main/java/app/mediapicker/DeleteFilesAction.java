/*
 * Deletes the selected files of a media list screen and then ends its selection action mode,
 * packaged as a no-argument Kotlin function the caller runs. The fragment's subclass picks the
 * view-model call: music deletion for the album list, video deletion for the video list.
 */
package app.mediapicker;

import android.view.ActionMode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFilesAction implements Function0 {
    public final BaseMediaListFragment fragment;
    /**
     * Paths handed unchanged to the view model's delete call.
     */
    public final ArrayList listPath;

    public DeleteFilesAction(BaseMediaListFragment baseMediaListFragment, ArrayList arrayList) {
        fragment = baseMediaListFragment;
        listPath = arrayList;
    }

    @Override
    public final Object invoke() {
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        // Both null checks throw before any deletion starts, so a missing fragment or list deletes
        // nothing.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList listPath = this.listPath;
        Intrinsics.checkNotNullParameter(listPath, "$listPath");
        // Any other subclass skips the view model but still ends the action mode.
        if (fragment instanceof Mp3AlbumFragment) {
            fragment.getViewModel().deleteMusic(listPath);
        } else if (fragment instanceof MyVideoFragment) {
            fragment.getViewModel().deleteVideos(listPath);
        }
        // Action mode is null when no selection was started.
        ActionMode actionMode = fragment.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        // Function0 must return an object, and Unit is Kotlin's empty result.
        return Unit.INSTANCE;
    }
}
