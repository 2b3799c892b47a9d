/*
 * Handles cancellation of an audio export. It marks the export as ERROR, cancels the view model's
 * export and progress coroutine jobs when they exist, and stops the running native FFmpeg command.
 */
package app.audio;

import com.arthenica.mobileffmpeg.Config;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;

import app.state.ExportState;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportAudioCancelAction implements Function0 {
    public final ExportAudioViewModel exportViewModel;

    public ExportAudioCancelAction(ExportAudioViewModel exportViewModel) {
        this.exportViewModel = exportViewModel;
    }

    @Override
    public final Object invoke() {
        ExportAudioViewModel viewModel = this.exportViewModel;
        viewModel.exportState.setValue(ExportState.ERROR);
        Job exportJob = viewModel.exportJob;
        // Either job may still be null, for example if it was never started, so each is checked
        // before cancelling.
        if (exportJob != null) {
            exportJob.cancel(null);
        }

        Job progressJob = viewModel.progressJob;
        if (progressJob != null) {
            progressJob.cancel(null);
        }

        // Coroutine cancellation alone does not interrupt native code, so FFmpeg is stopped here
        // as well.
        Config.nativeCancel();
        return Unit.INSTANCE;
    }
}
