/*
 * Connects the context-available callback of ComponentBaseActivity to its generated component,
 * which is cast to StudioListener and handed the owner cast to MyStudioActivity.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videomaker.activity.MyStudioActivity;

/**
 * Injects the MyStudioActivity through its component the first time a context
 * becomes available.
 */
public final class ComponentInjectListener implements OnContextAvailableListener {
    public final ComponentBaseActivity owner;

    public ComponentInjectListener(ComponentBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentBaseActivity owner = this.owner;
        if (!owner.injected) {
            // The flag is set before the call, so a second callback does nothing.
            owner.injected = true;
            ((StudioListener) owner.generatedComponent())
                    .onStudioReady((MyStudioActivity) owner);
        }
    }
}
