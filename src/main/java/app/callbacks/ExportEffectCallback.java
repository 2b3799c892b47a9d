package app.callbacks;

import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;

/**
 * Injects the dependencies of an ExportVideoEffectActivity.
 */
public interface ExportEffectCallback {
    /**
     * ExportEffectInjector calls this at most once per activity, guarded by the injected flag.
     */
    void injectInto(ExportVideoEffectActivity activity);
}
