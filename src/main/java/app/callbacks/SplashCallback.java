/*
 * Single-method contract that receives a SplashActivity through onSplashReady.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.SplashActivity;

public interface SplashCallback {
    void onSplashReady(SplashActivity activity);
}
