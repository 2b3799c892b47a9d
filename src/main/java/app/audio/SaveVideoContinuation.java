/*
 * Coroutine body that prepares the soundtrack for a slideshow export and then hands off to the
 * export. It reads the music, volume and speed from the view model's save data and picks one path.
 * Volume 0 or silent music goes straight to export. Speed and volume both at 1 with trimmed music
 * goes through an ffmpeg cut. Every other case goes through a volume or speed pass. Each audio
 * path is given callbacks, built from a HomeOrExportHandler, to continue with.
 */
package app.audio;

import app.callbacks.CallbackDispatch;
import app.callbacks.SlideshowCallbacks;
import app.export.SlideShowSaveData;
import app.ui.listeners.HomeOrExportHandler;
import app.ui.listeners.HomeVideoClickListener;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;
import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel$saveVideo$1", f = "ExportSlideShowViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveVideoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportSlideShowViewModel viewModel;

    public SaveVideoContinuation(ExportSlideShowViewModel model, Continuation<? super SaveVideoContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveVideoContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveVideoContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SlideShowSaveData saveData = viewModel.dataSlideShowSave;
        // Volume 0 or silent music needs no audio processing, so the export starts at once with a
        // HomeVideoClickListener.
        if (saveData.volume == 0.0f || saveData.music.isSilent()) {
            viewModel.startExport(new HomeVideoClickListener(1, viewModel));
        } else {
            ExportSlideShowViewModel viewModel = this.viewModel;
            HomeOrExportHandler homeOrExportHandler = new HomeOrExportHandler(1, viewModel);
            SlideshowCallbacks callbacks = new SlideshowCallbacks(2, homeOrExportHandler);
            SlideShowSaveData saveData2 = viewModel.dataSlideShowSave;
            // Speed and volume both at 1 with a trimmed range means only a cut is needed: ffmpeg
            // extracts the range, and then its metadata is read.
            if (saveData2.speed == 1.0f && saveData2.volume == 1.0f && saveData2.music.isTrimmed()) {
                MusicItem music = saveData2.music;
                CallbackDispatch handler = new CallbackDispatch(4, callbacks);
                // If the export was cancelled, nothing further runs and no callback is started.
                if (!viewModel.cancelled) {
                    // Cut the selected range of the music into a temporary AAC file.
                    String inputPath = music.getPath();
                    long startTimeMs = music.getAudioStartTime();
                    long endTimeMs = music.getAudioEndTime();
                    long clipDuration = endTimeMs - startTimeMs;
                    long maxDuration = viewModel.slideShow.durationMs;
                    // The clip is clamped to the slideshow length. For example, start 2000, end
                    // 12000 and a duration of 8000 give an end of 10000, an 8000 ms clip.
                    long clampedEndTimeMs = clipDuration > maxDuration ? startTimeMs + maxDuration : endTimeMs;
                    // The millisecond timestamp gives each run its own temp file name.
                    String tempAudioPath = viewModel.tempDir.getAbsolutePath() + File.separator + new StringBuilder().append("trim_").append(System.currentTimeMillis()).append(".aac").toString();
                    Intrinsics.checkNotNullParameter(inputPath, "inputPath");
                    Intrinsics.checkNotNullParameter(tempAudioPath, "outputPath");
                    // -ss and -t take the start and the length with an ms suffix. Audio is
                    // re-encoded at 128 kbit/s and 44100 Hz, -y overwrites an existing file, and
                    // -map 0:a keeps only the input's audio streams.
                    String command = new StringBuilder().append("-i \"").append(inputPath).append("\" -ss ").append(startTimeMs).append("ms -t ").append(clampedEndTimeMs - startTimeMs).append("ms -b:a 128k -ar 44100 -y -map 0:a \"")
                            .append(tempAudioPath).append("\"").toString();
                    // ExtractMusicMetadataTask receives the temp path and the handler as its
                    // completion step.
                    ExportSlideShowViewModel.runFfmpeg(viewModel, command, new ExtractMusicMetadataTask(tempAudioPath, handler));
                }
            } else {
                SlideShowSaveData saveData3 = viewModel.dataSlideShowSave;
                // Reached when speed or volume differs from 1, or the music is untrimmed. This
                // branch covers the cases where at least one of speed and volume is still 1.
                if (saveData3.speed == 1.0f || saveData3.volume == 1.0f) {
                    SlideShowSaveData saveData4 = viewModel.dataSlideShowSave;
                    // Speed 1 with untrimmed music needs no speed pass, so only the volume may
                    // change.
                    if (saveData4.speed == 1.0f && !saveData4.music.isTrimmed()) {
                        SlideShowSaveData saveData5 = viewModel.dataSlideShowSave;
                        // With volume also at 1, the music goes straight to callbacks with no
                        // processing.
                        if (saveData5.volume == 1.0f) {
                            callbacks.invoke(saveData5.music);
                        } else {
                            MusicItem music2 = saveData5.music;
                            // Only the volume differs from 1, so a volume pass runs before
                            // callbacks.
                            ExportSlideShowViewModel.trimAudioVolume(music2, viewModel, new CallbackDispatch(4, callbacks));
                        }
                    } else {
                        // Either volume is 1 and speed differs, or speed is 1, volume differs and
                        // the music is trimmed; both cases go through trimAudioSpeed.
                        MusicItem music3 = viewModel.dataSlideShowSave.music;
                        ExportSlideShowViewModel.trimAudioSpeed(music3, viewModel, new CallbackDispatch(4, callbacks));
                    }
                } else {
                    // Neither speed nor volume is 1, so trimAudioSpeed runs with a
                    // MusicTrimCallback, which also receives the view model, instead of the plain
                    // dispatch.
                    MusicItem music4 = saveData3.music;
                    ExportSlideShowViewModel.trimAudioSpeed(music4, viewModel, new MusicTrimCallback(viewModel, callbacks));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
