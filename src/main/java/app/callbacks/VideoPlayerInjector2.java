/*
 * Single-method contract for injecting a VideoPlayerActivity instance.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

public interface VideoPlayerInjector2 {
    /**
     * Injects the VideoPlayerActivity.
     */
    void injectVideoPlayer(VideoPlayerActivity activity);
}
