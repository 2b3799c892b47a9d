/*
 * Context-available hook that runs one-time member injection for the slideshow editor. The first
 * callback sets the owner's injected flag and then passes the owner to the generated component's
 * onSlideshowReady, so later callbacks skip it. The owner must be a slideshow editor activity and
 * its component a SlideshowEditCallback, or the casts throw.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

public final class EditSlideshowInjector implements OnContextAvailableListener {
    public final InjectableEditActivityBase owner;

    public EditSlideshowInjector(InjectableEditActivityBase injectableEditActivityBase) {
        this.owner = injectableEditActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableEditActivityBase injectableEditActivityBase = this.owner;
        if (!injectableEditActivityBase.injected) {
            injectableEditActivityBase.injected = true;
            ((SlideshowEditCallback) injectableEditActivityBase.generatedComponent()).onSlideshowReady((EditSlideshowActivity) injectableEditActivityBase);
        }
    }
}
