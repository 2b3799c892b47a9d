/*
 * Injects the speed-video screen through its generated component the first time a context becomes
 * available.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.SpeedVideoActivity;

public final class SpeedVideoInjectListener implements OnContextAvailableListener {
    public final HiltInjectedSpeedScreen activity;

    public SpeedVideoInjectListener(HiltInjectedSpeedScreen hiltInjectedSpeedScreen) {
        activity = hiltInjectedSpeedScreen;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltInjectedSpeedScreen hiltInjectedSpeedScreen = activity;
        // The flag is set before the call, so later callbacks skip injection. The cast requires
        // the screen to be a SpeedVideoActivity.
        if (!hiltInjectedSpeedScreen.injected) {
            hiltInjectedSpeedScreen.injected = true;
            ((SpeedVideoActivityInjector) hiltInjectedSpeedScreen.generatedComponent()).injectSpeedVideoActivity((SpeedVideoActivity) hiltInjectedSpeedScreen);
        }
    }
}
