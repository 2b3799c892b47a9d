/*
 * Builds the launch request for MusicActivity. The editor's currently selected music and the tab
 * index given at construction go into a Bundle, which is stored under key_bundle in an explicit
 * Intent. The Intent is started through the activity's mediaPickerLauncher, so the result goes
 * back to that launcher.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.os.Bundle;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.MusicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens MusicActivity on the given tab with the current music.
 */
public final class MusicLaunchAction implements Function0 {

    public final EditSlideshowActivity activity;
    public final int musicTab;

    public MusicLaunchAction(EditSlideshowActivity activity, int musicTab) {
        this.activity = activity;
        this.musicTab = musicTab;
    }

    @Override
    public final Object invoke() {
        int toolStartIndex = EditSlideshowActivity.TOOL_START_INDEX;
        EditSlideshowActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bundle bundle = new Bundle();
        // getValue may be null when nothing is selected, and in that case null is stored under
        // extra_music.
        bundle.putParcelable("extra_music", activity.getViewModel().selectedItem.getValue());
        bundle.putInt("tab_music", musicTab);
        Intent intent = new Intent(activity, MusicActivity.class);
        intent.putExtra("key_bundle", bundle);
        ActivityResultLauncher launcher = activity.mediaPickerLauncher;
        // If the launcher has not been set, nothing is launched and the call just returns Unit.
        if (launcher != null) {
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
