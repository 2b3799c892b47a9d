/*
 * Registered as a context listener by its HiltBaseActivity owner, it shares that owner's injected
 * flag, so only the first callback injects. The owner must be an ExportAudioActivity whose
 * component implements ExportAudioActivityInjector, or the casts throw.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videomaker.activity.ExportAudioActivity;

/**
 * Injects ExportAudioActivity's fields from its generated component once a context is available.
 */
public final class HiltBaseActivityContextCallback implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public HiltBaseActivityContextCallback(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before the call, so a later callback skips injection even if this
            // one throws.
            owner.injected = true;
            ((ExportAudioActivityInjector) owner.generatedComponent()).injectExportAudioActivity((ExportAudioActivity) owner);
        }
    }
}
