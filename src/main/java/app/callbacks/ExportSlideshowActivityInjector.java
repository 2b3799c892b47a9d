/*
 * Injection entry point that fills the dependencies of an export slideshow activity.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.ExportSlideshowActivity;

public interface ExportSlideshowActivityInjector {
    void injectExportSlideshowActivity(ExportSlideshowActivity exportSlideshowActivity);
}
