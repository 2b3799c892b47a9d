/*
 * Listener for an export render that forwards progress to ExportVideoEffectViewModel. When
 * rendering completes, it passes the output path to the callback given at construction.
 */
package app.audio;

import app.state.ExportState;
import app.ui.listeners.SettingDispatchHandler;
import app.video.render.MediaSource;
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExportProgressListener implements MediaSource.ProgressListener {
    public final ExportVideoEffectViewModel this$0;
    public final Function1<String, Unit> $callback;
    /**
     * Output path handed to the callback when rendering completes.
     */
    public final String $path;

    public ExportProgressListener(ExportVideoEffectViewModel exportVideoEffectViewModel, SettingDispatchHandler settingDispatchHandler, String str) {
        this.this$0 = exportVideoEffectViewModel;
        this.$callback = settingDispatchHandler;
        this.$path = str;
    }

    /**
     * percent is a fraction. For example, 0.5 gives 47 because the int cast truncates 47.5, and
     * 1.0 gives 95.
     */
    @Override
    public final void onProgress(double percent) {
        // Rendering covers the first 95 percent of the overall progress.
        this.this$0.updateProgress((int) (percent * 95));
    }

    @Override
    public final void onStart() {
        ExportVideoEffectViewModel exportVideoEffectViewModel = this.this$0;
        exportVideoEffectViewModel.exportState.setValue(ExportState.ERROR);
        exportVideoEffectViewModel.cancelJobs();
    }

    @Override
    public final void onComplete() {
        // Only runs the callback with the stored path; the listener itself neither moves nor
        // checks the file.
        this.$callback.invoke(this.$path);
    }
}
