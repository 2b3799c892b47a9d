package results;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

/**
 * Receives the track chosen in MusicActivity (opened by MusicLaunchAction through the editor's
 * mediaPickerLauncher) and makes it the slideshow's music, shown at the top of the music tool.
 */
public final class MediaPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EditSlideshowActivity activity;

    public MediaPickerResultCallback(EditSlideshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick, or a result without a track, leaves the music as it is.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        Parcelable extra = data.getParcelableExtra("extra_music");
        if (extra instanceof MusicItem) {
            EditSlideshowViewModel viewModel = activity.getViewModel();
            viewModel.setMusic((MusicItem) extra, true);
            // The slideshow starts again from its beginning with the new music.
            viewModel.musicPitch(0, false);
        }
    }
}
