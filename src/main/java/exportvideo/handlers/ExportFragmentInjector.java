/*
 * Injection entry point. BaseExportFragment gets it from its component and calls inject once on
 * first attach.
 */
package exportvideo.handlers;

import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

public interface ExportFragmentInjector {
    void inject(ExportVideoFragment fragment);
}
