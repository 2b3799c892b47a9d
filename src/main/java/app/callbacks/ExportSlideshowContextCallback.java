/*
 * Runs dependency injection for the export slideshow screen once its context becomes available.
 * The host's injected flag makes the step run at most once per activity instance, even if the
 * listener fires again.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videomaker.activity.ExportSlideshowActivity;

public final class ExportSlideshowContextCallback implements OnContextAvailableListener {
    public final InjectableBaseActivity host;

    public ExportSlideshowContextCallback(InjectableBaseActivity injectableBaseActivity) {
        this.host = injectableBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        InjectableBaseActivity injectableBaseActivity = this.host;
        if (injectableBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting. The host must be an ExportSlideshowActivity whose
        // generated component implements the injector interface, or the casts that follow throw.
        injectableBaseActivity.injected = true;
        ((ExportSlideshowActivityInjector) injectableBaseActivity.generatedComponent()).injectExportSlideshowActivity((ExportSlideshowActivity) injectableBaseActivity);
    }
}
