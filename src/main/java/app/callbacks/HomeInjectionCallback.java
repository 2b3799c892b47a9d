package app.callbacks;

import android.content.Context;

import com.dorvetor.videomaker.activity.HomeActivity;

/**
 * Injects HomeActivity dependencies once when a context becomes available.
 */
public final class HomeInjectionCallback implements d.b_2 {
    public final InjectableActivity owner;

    public HomeInjectionCallback(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Context context) {
        if (!owner.injected) {
            // The flag is set before injecting, so repeated calls never inject twice.
            owner.injected = true;
            ((HomeActivityInjector) owner.c()).injectHomeActivity((HomeActivity) owner);
        }
    }
}
