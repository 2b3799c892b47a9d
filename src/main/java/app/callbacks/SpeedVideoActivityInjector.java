/*
 * Injection entry point that fills the dependencies of a speed video activity.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.SpeedVideoActivity;

public interface SpeedVideoActivityInjector {
    void injectSpeedVideoActivity(SpeedVideoActivity speedVideoActivity);
}
