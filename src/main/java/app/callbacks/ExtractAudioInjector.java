/*
 * The owning activity registers this context-available listener in its constructor, so field
 * injection runs as the context becomes available.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;

/** Injects the owning activity once, the first time it is notified. */
public final class ExtractAudioInjector implements OnContextAvailableListener {

    public final InjectableBaseActivity2 owner;

    public ExtractAudioInjector(InjectableBaseActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableBaseActivity2 owner = this.owner;
        // The owner's flag turns any later notification into a no-op, and the owner must really be
        // an ExtractAudioActivity or the cast below fails.
        if (!owner.injected) {
            // The flag is set before the injection call, so an injection that throws is not
            // retried.
            owner.injected = true;
            ((ExtractAudioInjector2) owner.generatedComponent()).injectExtractAudio((ExtractAudioActivity) owner);
        }
    }
}
