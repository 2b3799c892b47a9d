/*
 * Handles the result of an activity launched for music: only a result code of -1 with an intent is
 * used. The MusicItem is read from the extra "extra_music", through a helper on API 33 and later
 * and through the untyped getter with an instanceof check below that. A non-null item is handed to
 * the activity's view model with setMusic; every other outcome leaves the view model untouched.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvetor.videomaker.activity.EditMusicVideoActivity;
import com.dorvetor.videomaker.model.MusicItem;
import kotlin.jvm.internal.Intrinsics;

public final class MusicResultCallback implements ActivityResultCallback {
    public final EditMusicVideoActivity activity;

    public MusicResultCallback(EditMusicVideoActivity editMusicVideoActivity) {
        this.activity = editMusicVideoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Intent intent;
        MusicItem musicItem;
        ActivityResult result = (ActivityResult) obj;
        int i = EditMusicVideoActivity.INITIAL_TAB;
        EditMusicVideoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; a cancelled result or one with no intent skips all reading.
        if (result.getResultCode() == -1 && (intent = result.getData()) != null) {
            // API 33 deprecated the untyped getParcelableExtra, so newer releases read the extra
            // through MusicItemExtras2.
            if (Build.VERSION.SDK_INT >= 33) {
                musicItem = (MusicItem) MusicItemExtras2.getMusicItemExtra(intent);
            } else {
                Parcelable parcelableExtra = intent.getParcelableExtra("extra_music");
                // Any other Parcelable under the key becomes null instead of failing the cast.
                musicItem = (MusicItem) (!(parcelableExtra instanceof MusicItem) ? null : parcelableExtra);
            }
            MusicItem musicItem2 = (MusicItem) musicItem;
            if (musicItem2 != null) {
                activity.getViewModel().setMusic(musicItem2);
            }
        }
    }
}
