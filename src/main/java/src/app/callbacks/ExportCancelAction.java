package app.callbacks;

import android.content.Intent;

import com.arthenica.mobileffmpeg.Config;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;

import ads.NativeAdManager;

/**
 * Stops everything the export screen started, then closes with RESULT_OK (-1) and an empty intent.
 */
public final class ExportCancelAction implements xg.a_2 {
    public final ExportAudioActivity activity;

    public ExportCancelAction(ExportAudioActivity exportAudioActivity) {
        activity = exportAudioActivity;
    }

    @Override
    public final Object c() {
        int i = ExportAudioActivity.INITIAL_STATE;
        ExportAudioActivity exportAudioActivity = activity;
        yg.j_2.f(exportAudioActivity, "this$0");
        ExportAudioViewModel viewModel = exportAudioActivity.getViewModel();
        hh.q1_2 playJob = viewModel.playJob;
        // Either job may be null if it was never started.
        if (playJob != null) {
            playJob.f0(null);
        }
        hh.q1_2 exportJob = viewModel.exportJob;
        if (exportJob != null) {
            exportJob.f0(null);
        }
        StringBuffer outputBuffer = x3.a_2.a;
        // Stops the running native FFmpeg execution. Cancelling the coroutines alone does not stop
        // native work.
        Config.nativeCancel();
        NativeAdManager.Holder.INSTANCE.release(exportAudioActivity);
        exportAudioActivity.setResult(-1, new Intent());
        exportAudioActivity.finish();
        return kg.p_2.a;
    }
}
