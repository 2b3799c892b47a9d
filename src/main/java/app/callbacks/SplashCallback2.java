/*
 * Runs a one-time component call for a BaseFragmentWithComponent when its context becomes
 * available: the generated component is cast to SplashCallback and onSplashReady receives the
 * instance cast to SplashActivity.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videomaker.activity.SplashActivity;

public final class SplashCallback2 implements OnContextAvailableListener {
    public final BaseFragmentWithComponent activity;

    public SplashCallback2(BaseFragmentWithComponent baseFragmentWithComponent) {
        this.activity = baseFragmentWithComponent;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseFragmentWithComponent baseFragmentWithComponent = this.activity;
        // Injects the activity once, when its context becomes available
        if (!baseFragmentWithComponent.injected) {
            // Set before the call, so any later context callback sees true and returns without
            // calling again.
            baseFragmentWithComponent.injected = true;
            ((SplashCallback) baseFragmentWithComponent.generatedComponent()).onSplashReady((SplashActivity) baseFragmentWithComponent);
        }
    }
}
