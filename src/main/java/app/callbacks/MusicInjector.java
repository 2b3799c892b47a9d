/*
 * Declares the call that injects dependencies into a music screen instance.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.MusicActivity;

public interface MusicInjector {
    void inject(MusicActivity musicActivity);
}
