/*
 * Injects HomeActivity's dependencies through the generated component the first time the context
 * becomes available. The injected flag stops repeat injection if the listener fires again, and the
 * cast requires the owner to be a HomeActivity.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.HomeActivity;

public final class HomeInjectionCallback implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public HomeInjectionCallback(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            owner.injected = true;
            ((HomeActivityInjector) owner.generatedComponent()).injectHomeActivity((HomeActivity) owner);
        }
    }
}
