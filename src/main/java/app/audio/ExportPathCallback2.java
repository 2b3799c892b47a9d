/*
 * No-argument callback that passes the captured path to ExportVideoEffectViewModel so the
 * temporary video is moved there as the final output.
 */
package app.audio;

import com.dorvetor.videomaker.viewmodel.BaseExportViewModel;
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExportPathCallback2 implements Function0 {
    public final ExportVideoEffectViewModel $viewModel;
    public final String $path;

    public ExportPathCallback2(ExportVideoEffectViewModel exportVideoEffectViewModel, String str) {
        this.$viewModel = exportVideoEffectViewModel;
        this.$path = str;
    }

    @Override
    public final Object invoke() {
        BaseExportViewModel exportVideoEffectViewModel = this.$viewModel;
        // Fails at once with a Kotlin null-check error when the captured view model is null.
        Intrinsics.checkNotNullParameter(exportVideoEffectViewModel, "this$0");
        String str = this.$path;
        // A null path throws here, so moveTempVideoToFinalDest never receives null.
        Intrinsics.checkNotNull(str);
        exportVideoEffectViewModel.moveTempVideoToFinalDest(str);
        return Unit.INSTANCE;
    }
}
