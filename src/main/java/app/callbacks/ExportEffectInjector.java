/*
 * Performs member injection for an ExportActivityBase that is an ExportVideoEffectActivity, by
 * casting the generated component to ExportEffectCallback and calling injectInto.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;

/**
 * Injects the ExportVideoEffectActivity once its context is available; injection runs only once.
 */
public final class ExportEffectInjector implements OnContextAvailableListener {

    public final ExportActivityBase activity;

    public ExportEffectInjector(ExportActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context ctx) {
        // Because injected is set before injectInto runs, any later context callback returns here,
        // even if injection threw.
        if (activity.injected) return;
        // The casts below throw ClassCastException unless the component implements
        // ExportEffectCallback and the activity is an ExportVideoEffectActivity.
        activity.injected = true;
        ((ExportEffectCallback) activity.generatedComponent()).injectInto((ExportVideoEffectActivity) activity);
    }
}
