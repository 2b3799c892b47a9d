/*
 * Callback contract with one method that receives an AudioPlayerActivity instance.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;

public interface AudioPlayerCallback {
    void onAudioReady(AudioPlayerActivity activity);
}
