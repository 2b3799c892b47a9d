/*
 * Single-method contract for injecting a VipActivity instance.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.VipActivity;

public interface VipActivityInjector {
    /**
     * Injects the VipActivity.
     */
    void injectVip(VipActivity activity);
}
