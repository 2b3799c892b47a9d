/*
 * Receives the path of a rendered video and, unless the export view model is cancelled, runs an
 * FFmpeg command that writes that video plus the stored audio track into a new timestamped MP4 in
 * the view model's tempDir. The path of that new file is wrapped in a SuccessCallbackAction
 * together with an ExportCallback built from 2 and the view model. When invoked, that action hands
 * the path on to the ExportCallback.
 */
package app.audio;

import app.video.render.ExportCallback;
import app.ffmpeg.FfmpegCommand;
import app.ffmpeg.FFmpegExecutor;

import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioMergeCallback implements Function1 {
    public final String audioPath;
    public final ExportSlideShowViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ExportSlideShowViewModel exportSlideShowViewModel = this.viewModel;
        String str = this.audioPath;
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(exportSlideShowViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$pathAudio");
        Intrinsics.checkNotNullParameter(str2, "pathVideo");
        ExportCallback exportCallback = new ExportCallback(2, exportSlideShowViewModel);
        // When cancelled, no command runs and exportCallback is never invoked; the method still
        // returns Unit.
        if (!exportSlideShowViewModel.cancelled) {
            // Mux the video with the looped audio track into a temporary file.
            File file = exportSlideShowViewModel.tempDir;
            StringBuilder sb = new StringBuilder("tmp_video_with_audio_");
            sb.append(System.currentTimeMillis());
            sb.append(".mp4");
            // A currentTimeMillis of 12345 gives tmp_video_with_audio_12345.mp4 inside tempDir.
            String absolutePath = new File(file, sb.toString()).getAbsolutePath();
            // -stream_loop -1 repeats the audio input endlessly, and -shortest ends output with
            // the shorter stream, so the video length decides the result. The video stream is
            // copied without re-encoding.
            String command = "-i \"" + str2 + "\" -stream_loop -1 -i \"" + str + "\" -map 0:v -map 1:a -c:v copy -shortest \"" + absolutePath + "\"";
            // The slideshow's durationMs goes to the executor with the parsed arguments.
            // DoubleIgnoringCallback discards each Double it gets.
            FFmpegExecutor.Companion.execute(exportSlideShowViewModel.slideShow.durationMs, FfmpegCommand.parse(command), new DoubleIgnoringCallback(), new SuccessCallbackAction(absolutePath, exportCallback), new NoOpUnitCallback());
        }
        return Unit.INSTANCE;
    }

    public AudioMergeCallback(ExportSlideShowViewModel exportSlideShowViewModel, String str) {
        this.viewModel = exportSlideShowViewModel;
        this.audioPath = str;
    }
}
