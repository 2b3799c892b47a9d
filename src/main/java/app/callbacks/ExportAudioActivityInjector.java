/*
 * Injection entry point that fills the dependencies of an export audio activity.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.ExportAudioActivity;

public interface ExportAudioActivityInjector {
    void injectExportAudioActivity(ExportAudioActivity exportAudioActivity);
}
