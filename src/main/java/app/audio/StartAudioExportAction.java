/*
 * Callback that starts an audio export for a path. It launches an ExportAudioContinuation on the
 * view model's scope with the IO dispatcher and keeps the resulting Job in exportJob.
 */
package app.audio;

import androidx.lifecycle.ViewModelKt;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StartAudioExportAction implements Function0 {
    public final String $path;
    public final ExportAudioViewModel this$0;

    public StartAudioExportAction(ExportAudioViewModel exportAudioViewModel, String str) {
        this.this$0 = exportAudioViewModel;
        this.$path = str;
    }

    @Override
    public final Object invoke() {
        String str = this.$path;
        // A null path throws before any coroutine is launched.
        Intrinsics.checkNotNull(str);
        ExportAudioViewModel exportAudioViewModel = this.this$0;
        // viewModelScope cancels the export when the view model is cleared; storing the Job
        // replaces any earlier one held in exportJob.
        exportAudioViewModel.exportJob = BuildersKt.launch(ViewModelKt.getViewModelScope(exportAudioViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportAudioContinuation(exportAudioViewModel, str, null));
        return Unit.INSTANCE;
    }
}
