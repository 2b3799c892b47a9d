package app.callbacks;

import android.content.Context;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;

/** Injects the owning activity once, the first time it is notified. */
public final class ExtractAudioInjector implements d.b_2 {

    public final InjectableBaseActivity2 owner;

    public ExtractAudioInjector(InjectableBaseActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Context context) {
        InjectableBaseActivity2 owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            ((ExtractAudioActivity_GeneratedInjector) owner.c()).injectExtractAudio((ExtractAudioActivity) owner);
        }
    }
}
