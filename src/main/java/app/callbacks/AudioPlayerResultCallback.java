package app.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;

/**
 * Result of the MediaStore delete request for the playing MP3 (API 30 and up): once the user
 * allows it, the player finishes the deletion and closes.
 */
public final class AudioPlayerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AudioPlayerActivity activity;

    public AudioPlayerResultCallback(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.deleteAudioFile();
        }
    }
}
