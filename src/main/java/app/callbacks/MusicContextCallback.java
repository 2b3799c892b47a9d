package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videomaker.activity.MusicActivity;

/**
 * Injects MusicActivity's fields from its generated component once a context is available.
 */
public final class MusicContextCallback implements OnContextAvailableListener {
    public final InjectableBaseActivity3 owner;

    public MusicContextCallback(InjectableBaseActivity3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before injecting, so repeated calls never inject twice.
            owner.injected = true;
            ((MusicInjector) owner.generatedComponent()).inject((MusicActivity) owner);
        }
    }
}
