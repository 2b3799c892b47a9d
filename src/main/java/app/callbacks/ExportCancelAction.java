/*
 * Cancels an audio export and leaves the export screen. It cancels the view model's play and
 * export jobs, cancels the running FFmpeg execution, and releases the ad helper for this activity.
 * It then sets result -1 with an empty intent and finishes.
 */
package app.callbacks;

import android.content.Intent;

import com.arthenica.mobileffmpeg.Config;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;

import ads.NativeAdHelper;

public final class ExportCancelAction implements kotlin.jvm.functions.Function0 {
    public final ExportAudioActivity activity;

    public ExportCancelAction(ExportAudioActivity exportAudioActivity) {
        activity = exportAudioActivity;
    }

    @Override
    public final Object invoke() {
        int i = ExportAudioActivity.INITIAL_STATE;
        ExportAudioActivity exportAudioActivity = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportAudioActivity, "this$0");
        ExportAudioViewModel viewModel = exportAudioActivity.getViewModel();
        kotlinx.coroutines.Job playJob = viewModel.playJob;
        // Each job is cancelled only if the view model holds one; a null job is skipped.
        if (playJob != null) {
            playJob.cancel(null);
        }
        kotlinx.coroutines.Job exportJob = viewModel.exportJob;
        if (exportJob != null) {
            exportJob.cancel(null);
        }
        Config.nativeCancel();
        NativeAdHelper.Holder.INSTANCE.release(exportAudioActivity);
        // -1 is Activity.RESULT_OK, and the intent carries no extras.
        exportAudioActivity.setResult(-1, new Intent());
        exportAudioActivity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
