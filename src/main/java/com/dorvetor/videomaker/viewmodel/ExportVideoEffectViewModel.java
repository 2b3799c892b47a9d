package com.dorvetor.videomaker.viewmodel;

import android.media.MediaMetadataRetriever;

import androidx.lifecycle.w0_2;

import app.media.StoragePaths;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.gms.internal.ads.w_2;
import com.dorvetor.videomaker.model.DataVideoEffectSave;
import com.dorvetor.videomaker.model.MusicItem;

import de.ExportState;

import fe.FfmpegRunner;

import app.audio.ExportPathCallback3;
import app.audio.ExportPathCallback4;
import app.audio.FakeProgress;
import app.audio.ForwardSuccessCallback;

import hh.MainDispatchers;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kg.Unit;

import kh.MutableStateFlow;

import app.callbacks.ResultDispatcher;

import player.ExoPlayerVideo;

import vg.FileUtils;

import x3.OutputBuffer;

import app.video.render.MediaProcessor;

import xg.Function0;

import ye.AppConfig;

/**
 * Adds music, or a changed video volume, to an already rendered video with ffmpeg. When neither
 * applies, the file is simply copied.
 */
public final class ExportVideoEffectViewModel extends BaseExportViewModel {

    public DataVideoEffectSave dataVideoEffectSave;
    public MediaProcessor processor;
    public FfmpegRunner ffmpegTask;

    @Override
    public final void onDelayFinished() {
        updateProgress(getProgressPercent());
    }

    @Override
    public final void cancelJobs() {
        super.cancelJobs();
        cancelled = true;
        MediaProcessor processor = this.processor;
        if (processor != null) {
            // This makes sure an executor exists, so that shutdownNow can interrupt any running
            // processor work.
            if (processor.executor == null) {
                processor.executor = Executors.newSingleThreadExecutor();
            }
            ExecutorService executor = processor.executor;
            if (executor != null) {
                executor.shutdownNow();
            }
        }
        // Native ffmpeg is cancelled only once a task has been started here.
        if (ffmpegTask != null) {
            StringBuffer output = OutputBuffer.content;
            Config.nativeCancel();
        }
    }

    public final void executeFfmpeg(String[] cmd, long duration, Function0<Unit> continuation) {
        // Callers pass -1, which falls back to the video item's duration for progress.
        if (duration <= 0L) {
            duration = dataVideoEffectSave.getVideoItem().getDuration();
        }
        ffmpegTask = FfmpegRunner.Executor.execute(duration, cmd, new ResultDispatcher(2, this), new ForwardSuccessCallback(continuation), null);
    }

    public final void processVideo(String outputVideo) {
        try {
            String outputPath = new File(
                    StoragePaths.tempExportDir, "temp_only_video_" + System.currentTimeMillis() + ".mp4"
            ).getAbsolutePath();

            if (dataVideoEffectSave.hasMusicAudio()) {
                MusicItem dataMusic = dataVideoEffectSave.getMusicItem();
                float volumeMusic = dataVideoEffectSave.getVolumeMusic();
                float volumeVideo = dataVideoEffectSave.getVolumeVideo();
                String audioPath = dataMusic.getPath();

                // Mix the video's own audio track only when it has one
                boolean includeVideoAudio = true;
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(outputVideo);
                    String hasAudio = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                    // Only the value "yes" counts as having audio. A missing value or a read
                    // failure means only the music track is mixed.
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
                    // Both volumes are doubled, so 0.5 becomes 1.0. The music is looped endlessly
                    // by -stream_loop -1, and -shortest ends the output with the video. The video
                    // stream is copied, not re-encoded.
                    filterComplex = "[0:a]volume=" + volumeVideo * 2.0 + "[video] ; " + "[1:a]volume=" + volumeMusic * 2.0 + "[audio]," + "[video][audio]amix=" + "inputs=2:duration=first:" + "dropout_transition=0";
                } else {
                    filterComplex = "[1:a]volume=" + volumeMusic * 2.0 + "[audio]," + "[audio]amix=" + "inputs=1:duration=first:" + "dropout_transition=0";
                }

                executeFfmpeg(new String[]{
                        "-i", outputVideo, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", filterComplex, "-c:a", "aac", "-vsync", "2", "-q:a", "5", "-c:v", "copy", "-shortest", outputPath
                }, -1L, new ExportPathCallback3(this, outputPath));
            } else if (dataVideoEffectSave.isVolumeVideoChanged()) {
                float vol = dataVideoEffectSave.getVolumeVideo();
                String[] cmd = new String[]{"-i", outputVideo, "-af", "volume=" + vol, "-c:v", "copy", outputPath};
                executeFfmpeg(cmd, -1L, new ExportPathCallback4(this, outputPath));
            } else {
                // Fake progress runs alongside the plain copy. A copy failure sets ERROR and
                // cancels the jobs.
                w_2.c(w0_2.a(this), MainDispatchers.background, new FakeProgress(this, null), 2);
                File inFile = new File(outputVideo);
                File outFile = new File(outputPath);
                try {
                    FileUtils.copyTo(inFile, outFile, true, 4);
                    moveTempVideoToFinalDest(outputPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    exportState.setValue(ExportState.ERROR);
                    cancelJobs();
                }
            }
        } catch (Throwable t) {
            // The throwable is rethrown unchanged, without being wrapped.
            throw sneakyThrow(t);
        }
    }

    public final void updateProgress(int newProgress) {
        // Progress is capped at 99 and by getProgressPercent, and it never moves backwards. For
        // example, 120 becomes 99 when the cap allows.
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
