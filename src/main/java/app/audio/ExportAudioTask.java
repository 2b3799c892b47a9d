/*
 * Coroutine body that extracts the cut's time range from the input file into a new MP3 in the
 * temporary export folder. It builds an FFmpeg argument list from the cut's start and end times.
 * It then hands the list to FFmpegExecutor with the view model's total duration and three
 * callbacks: progress updates, a start action that gets the output path, and the cancel action.
 * create copies the captured path, cut and view model into a fresh instance, and invoke runs that
 * instance's invokeSuspend.
 */
package app.audio;

import java.io.File;

import app.ffmpeg.FFmpegExecutor;
import app.media.StoragePaths;
import com.dorvetor.videomaker.model.DataVideoCut;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.dorvetor.videomaker.viewmodel.ExportAudioViewModel$exportAudio$1",
        f = "ExportAudioViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ExportAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataVideoCut cut;
    public final String inputPath;
    public final ExportAudioViewModel exportViewModel;

    public ExportAudioTask(String inputPath, DataVideoCut cut, ExportAudioViewModel exportViewModel, Continuation<? super ExportAudioTask> completion) {
        super(2, (Continuation) completion);
        this.inputPath = inputPath;
        this.cut = cut;
        this.exportViewModel = exportViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (new ExportAudioTask(this.inputPath, this.cut, this.exportViewModel, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExportAudioTask) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The millisecond timestamp gives exports started at different moments different temp file
        // names.
        File tempFile = new File(StoragePaths.tempExportDir, "temp_extract_audio_" + System.currentTimeMillis() + ".mp3");
        String destinationAudioPath = tempFile.getAbsolutePath();
        long startTime = this.cut.getStartTime();
        long endTime = this.cut.getEndTime();
        String inputPath = this.inputPath;
        // FFmpeg's -t takes a length, not an end time, so the end is turned into a span; for
        // example, start 1500 and end 4000 give -ss 1500ms -t 2500ms, a 2.5 s clip.
        String start = "" + startTime + "ms";
        String duration = "" + (endTime - startTime) + "ms";
        // Placing -ss after -i makes FFmpeg decode up to the start point instead of seeking the
        // input; -q:a 0 is the highest-quality LAME VBR setting.
        String[] command = new String[]{"-i", inputPath, "-ss", start, "-t", duration, "-c:a", "libmp3lame", "-q:a", "0", destinationAudioPath};
        // The duration value must already be set, because it is unboxed directly here.
        long durationMs = this.exportViewModel.getDurationMs().getValue().longValue();
        // Results are reported only through the three callbacks; this method itself always returns
        // Unit.
        FFmpegExecutor.Companion.execute(durationMs, command, new AudioDelayUpdateListener(this.exportViewModel), new StartAudioExportAction(this.exportViewModel, destinationAudioPath), new ExportAudioCancelAction(this.exportViewModel));
        return Unit.INSTANCE;
    }
}
