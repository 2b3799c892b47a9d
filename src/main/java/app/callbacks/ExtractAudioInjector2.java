/*
 * Single-method contract for injecting an ExtractAudioActivity instance.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;

public interface ExtractAudioInjector2 {
    /**
     * Injects the ExtractAudioActivity.
     */
    void injectExtractAudio(ExtractAudioActivity activity);
}
