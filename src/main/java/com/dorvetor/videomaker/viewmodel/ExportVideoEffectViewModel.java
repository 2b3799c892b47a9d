/*
 * Exports an edited video in one of several ways, chosen by startExport. Cuts and speed changes
 * run one ffmpeg command into a temp file, while other types render through a MediaProcessor and
 * then processVideo gives the result its audio. Every ffmpeg run goes through executeFfmpeg, which
 * keeps the task so that cancelJobs can stop native ffmpeg; cancelJobs also shuts down the
 * processor's executor. Progress moves through updateProgress, which never lowers it and caps it
 * at 99 and at getProgressPercent().
 */
package com.dorvetor.videomaker.viewmodel;

import android.media.MediaMetadataRetriever;

import androidx.lifecycle.ViewModelKt;

import app.media.StoragePaths;

import com.arthenica.mobileffmpeg.Config;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvetor.videomaker.model.DataVideoCut;
import com.dorvetor.videomaker.model.DataVideoEffectSave;
import com.dorvetor.videomaker.model.VideoItem;
import com.dorvetor.videomaker.model.MusicItem;

import app.state.ExportState;

import app.ffmpeg.FFmpegExecutor;

import app.audio.ExportPathCallback3;
import app.audio.ExportPathCallback4;
import app.audio.ExportProgressListener;
import app.audio.FakeProgress;
import app.audio.ForwardSuccessCallback;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.callbacks.ResultDispatcher;
import app.ui.listeners.SettingDispatchHandler;

import player.ExoPlayerVideo;

import kotlin.io.FilesKt;

import app.video.render.MediaProcessor;

import kotlin.jvm.functions.Function0;

import config.AppConfig;

public final class ExportVideoEffectViewModel extends BaseExportViewModel {

    public DataVideoEffectSave dataVideoEffectSave;
    public MediaProcessor processor;
    public FFmpegExecutor ffmpegTask;

    @Override
    public final void onDelayFinished() {
        // Pushes the base percent through updateProgress, so it too is capped at 99.
        updateProgress(getProgressPercent());
    }

    @Override
    public final void cancelJobs() {
        super.cancelJobs();
        cancelled = true;
        // shutdownNow interrupts the processor's running work. A missing executor is created
        // first, so there is always one to shut down.
        MediaProcessor processor = this.processor;
        if (processor != null) {
            if (processor.executor == null) {
                processor.executor = Executors.newSingleThreadExecutor();
            }
            ExecutorService executor = processor.executor;
            if (executor != null) {
                executor.shutdownNow();
            }
        }
        // The native cancel is issued only once this model has started an ffmpeg task.
        if (ffmpegTask != null) {
            Config.nativeCancel();
        }
    }

    /**
     * A duration of 0 or less, such as the -1 from processVideo, is replaced by the effect video's
     * duration. ResultDispatcher receives progress, and continuation runs on success through
     * ForwardSuccessCallback.
     */
    public final void executeFfmpeg(String[] cmd, long duration, Function0<Unit> continuation) {
        if (duration <= 0L) {
            duration = dataVideoEffectSave.getVideoItem().getDuration();
        }
        // The task is kept so that cancelJobs knows ffmpeg has been started.
        ffmpegTask = FFmpegExecutor.Companion.execute(duration, cmd, new ResultDispatcher(2, this), new ForwardSuccessCallback(continuation), null);
    }

    /**
     * Starts the export that the editor of the given type asked for: 1 (effects) and 2 (music)
     * render the edit and then mix its audio (processVideo), 3 cuts the video between two marks,
     * 4 changes its speed.
     */
    public final void startExport(int type, Object data, float speed) {
        videoType = type;
        state.setValue(ExportState.EXPORTING);
        // The temp folder is created before any path in it is used. outputPath is the file that
        // cuts and speed changes write.
        new File(StoragePaths.tempExportDir).mkdirs();
        String outputPath = new File(
                StoragePaths.tempExportDir, "temp_only_video_" + System.currentTimeMillis() + ".mp4"
        ).getAbsolutePath();
        if (type == 3) {
            DataVideoCut dataVideoCut = (DataVideoCut) data;
            statusText.setValue(dataVideoCut.getVideoItem().getPath());
            // The progress duration for a cut is its length: marks 5000 and 12000 give 7000 ms.
            executeFfmpeg(cutCommand(dataVideoCut.getVideoItem().getPath(), dataVideoCut.getStartTime(), dataVideoCut.getEndTime(), outputPath),
                    dataVideoCut.getEndTime() - dataVideoCut.getStartTime(), new ExportPathCallback3(this, outputPath));
        } else if (type == 4) {
            VideoItem videoItem = (VideoItem) data;
            statusText.setValue(videoItem.getPath());
            // The expected duration shrinks by the speed: a 60000 ms video at speed 2 gives 30000
            // ms.
            executeFfmpeg(speedCommand(videoItem.getPath(), speed, outputPath),
                    (long) (videoItem.getDuration() / speed), new ExportPathCallback3(this, outputPath));
        } else {
            dataVideoEffectSave = (DataVideoEffectSave) data;
            String source = dataVideoEffectSave.getVideoItem().getPath();
            statusText.setValue(source);
            // The rendered video goes to a temporary file, which processVideo then gives its audio.
            String renderedPath = new File(
                    StoragePaths.tempExportDir, "temp_effect_video_" + System.currentTimeMillis() + ".mp4"
            ).getAbsolutePath();
            processor = new MediaProcessor(source, renderedPath);
            processor.start(new ExportProgressListener(this, new SettingDispatchHandler(2, this), renderedPath));
        }
    }

    /** Cuts startMs..endMs out of the input, re-encoded so that the cut falls on the marks themselves. */
    public static String[] cutCommand(String input, long startMs, long endMs, String output) {
        // -y overwrites an existing output, and the marks become, for example, -ss 5000ms -to
        // 12000ms.
        return new String[]{"-y", "-i", input, "-ss", startMs + "ms", "-to", endMs + "ms", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", output};
    }

    /**
     * Plays the video at speed times its rate (0.5 to 2): the frames' timestamps are divided by the
     * speed and the audio, when the video has one ("0:a?"), is tempo-changed by the same factor.
     */
    public static String[] speedCommand(String input, float speed, String output) {
        // For example, speed 2 gives setpts=PTS/2.0 and atempo=2.0. -y overwrites an existing
        // output.
        return new String[]{"-y", "-i", input, "-map", "0:v", "-map", "0:a?", "-filter:v", "setpts=PTS/" + speed, "-filter:a", "atempo=" + speed,
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", output};
    }

    /**
     * Writes the rendered video to a new temp file in one of three ways: mixing music in, changing
     * only the video's volume, or copying it unchanged and moving it on at once. Any throwable
     * that escapes is rethrown unchecked.
     */
    public final void processVideo(String outputVideo) {
        try {
            String outputPath = new File(
                    StoragePaths.tempExportDir, "temp_only_video_" + System.currentTimeMillis() + ".mp4"
            ).getAbsolutePath();

            if (dataVideoEffectSave.getHasMusicAudio()) {
                MusicItem dataMusic = dataVideoEffectSave.getMusicItem();
                float volumeMusic = dataVideoEffectSave.getVolumeMusic();
                float volumeVideo = dataVideoEffectSave.getVolumeVideo();
                String audioPath = dataMusic.getPath();

                // Mix the video's own audio track only when it has one
                boolean includeVideoAudio = true;
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    // A missing, unreadable or non-"yes" has-audio value leaves the video's own
                    // audio out of the mix.
                    retr.setDataSource(outputVideo);
                    String hasAudio = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                    if (hasAudio == null || !hasAudio.equals("yes")) {
                        includeVideoAudio = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    includeVideoAudio = false;
                } finally {
                    retr.release();
                }

                String filterComplex;
                if (includeVideoAudio) {
                    // Both volumes are doubled, so 0.5 becomes 1.0 in the filter. amix with
                    // duration=first ends with its first input.
                    filterComplex = "[0:a]volume=" + volumeVideo * 2.0 + "[video] ; " + "[1:a]volume=" + volumeMusic * 2.0 + "[audio]," + "[video][audio]amix=" + "inputs=2:duration=first:" + "dropout_transition=0";
                } else {
                    filterComplex = "[1:a]volume=" + volumeMusic * 2.0 + "[audio]," + "[audio]amix=" + "inputs=1:duration=first:" + "dropout_transition=0";
                }

                // -stream_loop -1 repeats the music without end, and -shortest stops the output
                // with the video. The video stream is copied rather than re-encoded.
                executeFfmpeg(new String[]{
                        "-i", outputVideo, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", filterComplex, "-c:a", "aac", "-vsync", "2", "-q:a", "5", "-c:v", "copy", "-shortest", outputPath
                }, -1L, new ExportPathCallback3(this, outputPath));
            } else if (dataVideoEffectSave.isVolumeVideoChanged()) {
                float vol = dataVideoEffectSave.getVolumeVideo();
                // Without music, only the volume filter is applied, and the video stream is again
                // copied.
                String[] cmd = new String[]{"-i", outputVideo, "-af", "volume=" + vol, "-c:v", "copy", outputPath};
                executeFfmpeg(cmd, -1L, new ExportPathCallback4(this, outputPath));
            } else {
                // With nothing to change, a coroutine runs fake progress on the IO dispatcher
                // while the file is copied, overwriting any existing one, and then moved to its
                // final place. A failed copy or move marks the export as failed and cancels it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new FakeProgress(this).invoke(continuation));
                File inFile = new File(outputVideo);
                File outFile = new File(outputPath);
                try {
                    FilesKt.copyTo(inFile, outFile, true, 8192);
                    moveTempVideoToFinalDest(outputPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    exportState.setValue(ExportState.ERROR);
                    cancelJobs();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void updateProgress(int newProgress) {
        // Progress is capped at 99 and at getProgressPercent(), and it is never lowered. For
        // example, 120 with a base of 80 gives 80, which is dropped if progress is already 85.
        int finalNew = Math.min(Math.min(newProgress, 99), getProgressPercent());
        MutableStateFlow progress = this.progress;
        if (finalNew < ((Number) progress.getValue()).intValue()) {
            return;
        }
        progress.setValue(finalNew);
    }

    public ExportVideoEffectViewModel(ExoPlayerVideo exoPlayerVideo, AppConfig configApp) {
        super(exoPlayerVideo, configApp);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
