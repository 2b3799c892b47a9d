/*
 * Exports a slide show as a video and prepares its music. The constructor makes the temp and
 * output folders, sets the state to exporting and launches background coroutines on the IO
 * dispatcher. startExport then renders every frame on the calling thread through the exporter's
 * EGL surface and encoder, and a listener maps its progress and status text back into this view
 * model. trimAudioSpeed and trimAudioVolume each build one ffmpeg command that writes an .aac file
 * into tempDir and hands its path on through runFfmpeg. cancelJobs sets the cancelled flags that
 * startExport, the trims and the frame loop check.
 */
package com.dorvetor.videomaker.viewmodel;

import com.airbnb.lottie.LottieComposition;

import android.content.Context;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.AnimItem;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerDrawerData;

import app.media.StoragePaths;

import app.ffmpeg.FfmpegCommand;

import app.state.ExportState;

import app.extensions.RunOnIoBlockingCoroutine;

import app.ffmpeg.FFmpegExecutor;

import kotlin.text.StringsKt;


import app.audio.ExtractMusicMetadataTask;
import app.audio.ExtractMusicMetadataTaskC;
import app.audio.LogExportEventsLambda;
import app.audio.NoOpDoubleConsumer;
import app.audio.SaveVideoContinuation;
import app.audio.SaveVideoRetryContinuation;
import app.audio.WrapSuccessCallback;

import kotlin.internal.ProgressionUtilKt;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CyclicBarrier;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;


import app.editor2.EditorClickHandler;
import app.editor2.ViewClickHandler;



import player.ExoPlayerVideo;

import app.export.EglInputSurface;
import app.export.OverlayRenderer;
import app.export.SlideShow;
import app.export.SlideShowConfig;
import app.export.SlideShowSaveData;
import app.export.SlideShowVideoExporter;
import app.export.SlideTiming;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import config.AppConfig;

public final class ExportSlideShowViewModel extends BaseExportViewModel {
    public SlideShowVideoExporter exporter;
    public final SlideShow slideShow;
    public final SlideShowSaveData dataSlideShowSave;
    /** Where the trimmed music and the merged video are written before the move (BaseExportViewModel's folder). */
    public final File tempDir = new File(StoragePaths.tempExportDir);

    public ExportSlideShowViewModel(SlideShow slideShow, SlideShowSaveData dataSlideShowSave, AppConfig configApp, ExoPlayerVideo exoPlayerVideo) {
        super(exoPlayerVideo, configApp);
        this.slideShow = slideShow;
        this.dataSlideShowSave = dataSlideShowSave;

        LogExportEventsLambda logEvents = new LogExportEventsLambda(this, null);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Event logging is launched in the view-model scope on the IO dispatcher, so it does not
        // hold up the constructor and is cancelled along with the view model.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, RunOnIoBlockingCoroutine.RunOnIoBlockingCoroutine(logEvents));
        String firstImagePath;
        // The status text starts on the first slide's image. An empty slide show shows an empty
        // string instead of failing on get(0).
        if (slideShow.count() > 0) {
            firstImagePath = slideShow.slides.get(0).getImagePath();
        } else {
            firstImagePath = "";
        }
        statusText.setValue(firstImagePath);
        File tempDir = this.tempDir;
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        // The output folder is made now too, so the finished video can be moved into it.
        new File(StoragePaths.outputDir).mkdirs();
        // The state is set before the two coroutines below are launched, so neither can see the
        // earlier state.
        exportState.setValue(ExportState.EXPORTING);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new SaveVideoContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new SaveVideoRetryContinuation(this));
    }

    /**
     * Logs one analytics event named by key, with a bundle that carries the single string
     * parameter key = value. For example, ("export", "done") logs event "export" with
     * export="done".
     */
    public static final void logEvent(String key, String value) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MyApp.appContext);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        Unit unit = Unit.INSTANCE;
        analytics.logEvent(key, bundle);
    }

    /**
     * Parses the command string with FfmpegCommand.parse and runs it with the slide show's total
     * duration and a progress consumer that does nothing; continuation is wrapped as the success
     * callback.
     */
    public static void runFfmpeg(ExportSlideShowViewModel model, String cmd, Function0 continuation) {
        FFmpegExecutor.Companion.execute(model.slideShow.durationMs, FfmpegCommand.parse(cmd), new NoOpDoubleConsumer(), new WrapSuccessCallback(continuation), null);
    }

    /**
     * Returns without ever calling callback once the model is cancelled. The marks are divided by
     * the speed so that they are given in the sped-up timeline.
     */
    public static final void trimAudioSpeed(MusicItem music, ExportSlideShowViewModel model, Function1 callback) {
        if (model.cancelled) return;
        String input = music.getPath();
        StringBuilder sb = new StringBuilder("trim_speed_");
        sb.append(System.currentTimeMillis());
        sb.append(".aac");
        String fileName = sb.toString();
        // The file is named trim_speed_ plus the current time in milliseconds and is written
        // inside tempDir.
        String output = model.tempDir.getAbsolutePath() + File.separator + fileName;
        float speed = model.dataSlideShowSave.speed;
        long startTime = (long) (music.getAudioStartTime() / speed);
        long rawEnd = (long) (music.getAudioEndTime() / speed);
        long durationMs = model.slideShow.durationMs;
        // The trimmed span is capped at the slide show's length. With speed 2, marks 10000 and
        // 70000 become 5000 and 35000; a 20000 ms slide show then caps the end at 5000 + 20000 =
        // 25000.
        long endTime = (rawEnd - startTime) > durationMs ? startTime + durationMs : rawEnd;

        StringBuilder ffmpegCommand = new StringBuilder()
                .append("-i \"")
                .append(input)
                .append("\" -filter_complex atempo=")
                .append(speed)
                .append(" -ss ")
                .append(startTime)
                .append("ms -to ")
                .append(endTime)
                .append("ms \"");
        // The command reads -i "in" -filter_complex atempo=2.0 -ss 5000ms -to 25000ms "out". On
        // success, ExtractMusicMetadataTaskC gets the output path and callback.
        runFfmpeg(model, ffmpegCommand.append(output).append("\"").toString(), new ExtractMusicMetadataTaskC(output, callback));
    }

    /**
     * Works like trimAudioSpeed, but applies a volume filter and keeps the marks unchanged. For
     * example, marks 10000 and 70000 with a 20000 ms slide show give -ss 10000ms -to 30000ms.
     */
    public static final void trimAudioVolume(MusicItem music, ExportSlideShowViewModel model, Function1 callback) {
        if (model.cancelled) return;
        String input = music.getPath();
        StringBuilder sb = new StringBuilder("trim_speed_");
        sb.append(System.currentTimeMillis());
        sb.append(".aac");
        String fileName = sb.toString();
        String output = model.tempDir.getAbsolutePath() + File.separator + fileName;
        float volume = model.dataSlideShowSave.volume;
        long startTime = music.getAudioStartTime();
        long rawEnd = music.getAudioEndTime();
        long durationMs = model.slideShow.durationMs;
        long endTime = (rawEnd - startTime) > durationMs ? startTime + durationMs : rawEnd;

        StringBuilder ffmpegCommand = new StringBuilder()
                .append("-i \"")
                .append(input)
                .append("\" -af volume=")
                .append(volume)
                .append(" -ss ")
                .append(startTime)
                .append("ms -to ")
                .append(endTime)
                .append("ms \"");
        runFfmpeg(model, ffmpegCommand.append(output).append("\"").toString(), new ExtractMusicMetadataTask(output, callback));
    }

    /**
     * Besides the base jobs, marks this model and any running exporter as cancelled. With the
     * listener cleared, a render loop still running sends no more progress, success or error here.
     * The exporter's flag ends that loop before its next frame, and the loop then still drains and
     * releases the encoder.
     */
    @Override
    public final void cancelJobs() {
        super.cancelJobs();
        this.cancelled = true;
        SlideShowVideoExporter exporter = this.exporter;
        if (exporter != null) {
            exporter.listener = null;
            exporter.cancelled = true;
        }
    }

    /**
     * Renders the whole video synchronously, and the encoder's EGL context is made current on the
     * calling thread, so all GL work below runs there. onStarted receives the temp video path only
     * if the render finishes with the listener still attached. Does nothing once cancelled.
     */
    public final void startExport(final Function1<? super String, Unit> onStarted) {
        if (this.cancelled) {
            return;
        }
        SlideShowVideoExporter slideShowVideoExporter = new SlideShowVideoExporter(this.slideShow, this.dataSlideShowSave);

        SlideShowVideoExporter.ExportListener listener = new SlideShowVideoExporter.ExportListener() {
            @Override
            public final void onSuccess(String path) {
                onStarted.invoke(path);
            }

            @Override
            public final void onError(String message) {
                // An error marks the export as failed and cancels everything, which also detaches
                // this listener.
                ExportSlideShowViewModel.this.exportState.setValue(ExportState.ERROR);
                ExportSlideShowViewModel.this.cancelJobs();
            }

            @Override
            public final void onProgress(int percent) {
                // Rendering fills up to 95% of the overall progress
                int mappedProgress = 95 * percent / 100;
                // The mapped value is capped by getProgressPercent() and can only raise progress.
                // For example, 50% maps to 47; if getProgressPercent() is 40, then 40 is stored,
                // and only if progress is still below 40.
                int finalProgress = Math.min(mappedProgress, ExportSlideShowViewModel.this.getProgressPercent());
                MutableStateFlow progress = ExportSlideShowViewModel.this.progress;
                if (((Number) progress.getValue()).intValue() < finalProgress) {
                    progress.setValue(finalProgress);
                }
                SlideShow ss = ExportSlideShowViewModel.this.slideShow;
                if (ss.slides.isEmpty()) return;
                // The status image follows progress through the slides. With 5 slides, 50% gives
                // index 2.5, shown as slide 2; 100% gives 5, which is past the last slide and is
                // skipped by the check below.
                float index = ((float) percent / 100.0f) * (float) ss.slides.size();
                if (index < 0.0f || index >= (float) ss.slides.size()) return;
                int safeIndex = (int) index;
                String imagePath = ss.slides.get(safeIndex).getImagePath();
                ExportSlideShowViewModel.this.statusText.setValue(imagePath);
            }
        };

        slideShowVideoExporter.listener = listener;
        this.exporter = slideShowVideoExporter;
        this.slideShow.prepare();
        ArrayList<AnimItem> items = this.dataSlideShowSave.animItems;
        // A SlideTiming is set up only when there are at least two animation items and a value
        // list; it starts at time 0.
        if (items != null && items.size() > 1) {
            ArrayList<Integer> indices = this.dataSlideShowSave.animValues;
            if (indices != null) {
                SlideTiming slideTiming = new SlideTiming(items, indices);
                slideShowVideoExporter.currentSlide = slideTiming;
                slideTiming.update(0);
            }
        }
        // The file name is temp_only_video_ followed by the digits of the current time in
        // milliseconds.
        StringBuilder numbersOnly = new StringBuilder();
        String timeString = String.valueOf(System.currentTimeMillis());

        for (int i = 0; i < timeString.length(); i++) {
            char currentChar = timeString.charAt(i);

            if (Character.isDigit(currentChar)) {
                numbersOnly.append(currentChar);
            }
        }
        String resultNumbers = numbersOnly.toString();
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("temp_only_video_");
        nameBuilder.append(resultNumbers);
        nameBuilder.append(".mp4");

        String fileName = nameBuilder.toString();
        File videoFile = new File(StoragePaths.tempExportDir, fileName);
        String videoPath = videoFile.getAbsolutePath();
        // Colons are removed from the whole path before the encoder is prepared on it.
        videoPath = StringsKt.replace(videoPath, ":", "", false);
        slideShowVideoExporter.outputPath = videoPath;
        try {
            // prepareEncoder sets up the encoder and its inputSurface. Making that surface's
            // context current is what sends the GL calls below into the encoder's input.
            slideShowVideoExporter.prepareEncoder(videoPath);
            EglInputSurface eglSurface = slideShowVideoExporter.inputSurface;
            if (eglSurface != null) {
                EGL14.eglMakeCurrent(
                        eglSurface.display,
                        eglSurface.eglSurface,
                        eglSurface.eglSurface,
                        eglSurface.eglContext);
                EglInputSurface.checkEglError("eglMakeCurrent");
            }

            Context appInstance = MyApp.instance;
            Context context = MyApp.Companion.getAppContext();
            // The frame source is built from the app context and initialized while the encoder's
            // context is current. The viewport is sized to the saved output width and height.
            SlideShowConfig config = new SlideShowConfig(context);
            config.initialize();
            SlideShowSaveData saveData = slideShowVideoExporter.saveData;
            GLES20.glViewport(
                    0,
                    0,
                    saveData.width,
                    saveData.height
            );
            slideShowVideoExporter.frameSource = config;
            // Stickers, filter and frame collage are loaded once the context and frameSource are
            // in place, before the first frame.
            slideShowVideoExporter.loadStickers();
            slideShowVideoExporter.loadFilter();
            slideShowVideoExporter.buildFrameCollage();

            ArrayList<AnimItem> animItems = slideShowVideoExporter.saveData.animItems;
            // The first animation item's composition is parsed up front, and with no item list
            // lottie stays null. An empty list makes first() throw, which the catch below reports
            // as an error.
            LottieComposition lottie = animItems != null
                    ? slideShowVideoExporter.parseComposition(slideShowVideoExporter.readAnimJson(CollectionsKt.first(animItems)))
                    : null;
            slideShowVideoExporter.barrier = new CyclicBarrier(1);

            // Each frame starts from opaque black.
            GLES20.glClearColor(
                    0f,
                    0f,
                    0f,
                    1f
            );
            GLES20.glClear(
                    16640
            );
            GLES20.glEnable(
                    3042
            );
            GLES20.glBlendFunc(
                    1,
                    771
            );

            SlideShow show = slideShowVideoExporter.slideShow;
            // i holds the time of the last rendered frame; starting at -1 lets the frame at 0 ms
            // render.
            int i = -1;
            show.currentIndex = -1;
            int m = show.durationMs;
            Log.e("DEV123", "startRecord: " + m + " _____list = " + show.slides);
            // One frame is rendered every 40 ms
            int loopEnd = ProgressionUtilKt.getProgressionLastElement(
                    0,
                    m,
                    40
            );
            // loopEnd is the last multiple of 40 that is not past the duration, so 1010 ms gives
            // frames 0, 40, … 1000. A duration of 0 renders the single frame at 0. A negative
            // duration gives a loopEnd below 0, and the loop is skipped.
            if (loopEnd >= 0) {
                int frameTimeMs = 0;
                while (!slideShowVideoExporter.cancelled) {
                    // Pending encoder output is drained before each frame, without ending the
                    // stream.
                    slideShowVideoExporter.drainEncoder2(false);
                    SlideShow current = slideShowVideoExporter.slideShow;
                    ViewClickHandler slideChange = new ViewClickHandler(1, slideShowVideoExporter);
                    // When a slide lies at this time, the slide-change handler runs with the
                    // show's current index.
                    if (current.hasSlideAt(frameTimeMs)) {
                        slideChange.invoke(current.currentIndex);
                    }
                    if (frameTimeMs > i) {
                        SlideTiming slide = slideShowVideoExporter.currentSlide;
                        if (slide != null) {
                            int m2 = slide.count;
                            // Once the time reaches the timing's count, the animation switches to
                            // the item at this time, or to null when there is none. The timing is
                            // then updated to this time.
                            if (frameTimeMs >= m2) {
                                slide.index = m2;
                                AnimItem item = slide.getItemAt(frameTimeMs);
                                lottie = item != null
                                        ? slideShowVideoExporter.parseComposition(slideShowVideoExporter.readAnimJson(item))
                                        : null;
                                slide.update(frameTimeMs);
                            }
                        }
                        // Each frame is drawn in this order: scheduled slide work, frame source,
                        // filter overlay and frame overlay, then the slide with its animation,
                        // then stickers on top.
                        slideShowVideoExporter.slideShow.scheduleAt(frameTimeMs, new EditorClickHandler(1, slideShowVideoExporter));
                        SlideShowConfig slideShowConfig2 = slideShowVideoExporter.frameSource;
                        if (slideShowConfig2 != null) {
                            slideShowConfig2.apply();
                        }
                        OverlayRenderer filterOverlay = slideShowVideoExporter.filterOverlay;
                        if (filterOverlay != null) {
                            filterOverlay.draw();
                        }
                        OverlayRenderer frameOverlay = slideShowVideoExporter.frameOverlay;
                        if (frameOverlay != null) {
                            frameOverlay.draw();
                        }
                        slideShowVideoExporter.renderFrame(frameTimeMs, lottie);
                        long t = frameTimeMs;
                        for (StickerDrawerData s : slideShowVideoExporter.stickers) {
                            int startMs = s.getStartOffset();
                            // A sticker is drawn when the time lies within its offsets, both ends
                            // included. For example, offsets 0 and 2000 cover frames 0 through
                            // 2000.
                            if (t <= s.getEndOffset() && startMs <= t) {
                                s.getStickerDrawer().draw();
                            }
                        }

                        MediaCodec.BufferInfo bufferInfo = slideShowVideoExporter.bufferInfo;
                        // bufferInfo gets the frame time unchanged, in milliseconds.
                        bufferInfo.presentationTimeUs = t;
                        EglInputSurface frameSurface = slideShowVideoExporter.inputSurface;
                        if (frameSurface != null) {
                            // EGL takes nanoseconds, so the time is multiplied by 1,000,000, and
                            // the frame at 40 ms is stamped 40,000,000 ns. The buffer swap below
                            // then hands the frame to the encoder.
                            EGLExt.eglPresentationTimeANDROID(
                                    frameSurface.display,
                                    frameSurface.eglSurface,
                                    t * 1000000L
                            );
                            EglInputSurface.checkEglError("eglPresentationTimeANDROID");
                            EGL14.eglSwapBuffers(
                                    frameSurface.display,
                                    frameSurface.eglSurface
                            );
                            EglInputSurface.checkEglError("eglSwapBuffers");
                        }
                        SlideShowVideoExporter.ExportListener eLis = slideShowVideoExporter.listener;
                        if (eLis != null) {
                            // This is the raw percent of the duration: 520 ms of 1000 gives 52.
                            // With a duration of 0, 0/0 is NaN, which the int cast turns into 0.
                            int percent = (int) ((float) frameTimeMs / m * 100f);
                            eLis.onProgress(
                                    percent
                            );
                        }
                        i = frameTimeMs;
                    }
                    // The loop ends after the frame at loopEnd, or earlier when the exporter is
                    // cancelled.
                    if (frameTimeMs == loopEnd) {
                        break;
                    } else {
                        frameTimeMs += 40;
                    }
                }
            }
            // The final drain ends the stream before the encoder is released.
            slideShowVideoExporter.drainEncoder2(
                    true
            );
            slideShowVideoExporter.releaseEncoder();
            SlideShowVideoExporter.ExportListener finalListener = slideShowVideoExporter.listener;
            // A cancelled export has no listener left, so it reports no success.
            if (finalListener != null) {
                String outputPath = slideShowVideoExporter.outputPath;
                finalListener.onSuccess(
                        outputPath
                );
            }
        } catch (Throwable e) {
            SlideShowVideoExporter.ExportListener errorListener = slideShowVideoExporter.listener;
            if (errorListener != null) {
                // A null message arrives as the text "null".
                errorListener.onError(String.valueOf(e.getMessage()));
            }
        } finally {
            try {
                // The encoder is released again on every path, including after an error; failures
                // here are only printed.
                slideShowVideoExporter.releaseEncoder();
            } catch (Exception stop) {
                stop.printStackTrace();
            }
        }
    }
}
