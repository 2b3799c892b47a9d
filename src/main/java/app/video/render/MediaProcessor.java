package app.video.render;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Renders an edited video (its MediaSource: source and destination paths, listener, executor) for
 * the video-effect export. The app's renderer draws every frame through GL (effect, filter,
 * stickers, lottie animations) and re-encodes it with MediaCodec; this host has neither GL surfaces
 * nor codecs, so this plain stand-in writes the source video unchanged, on its executor, and
 * reports progress (through the source's ExportCallback 0), completion or failure to the source's
 * listener on the main thread like the renderer does.
 */
public final class MediaProcessor {
    public final MediaSource source;
    public ExecutorService executor;

    /** How the slideshow's frame collage renderer reports its progress. */
    public interface ProgressListener {
        void onProgress(double progress);

        void onComplete();

        void onFailed();
    }

    public MediaProcessor(String srcPath, String destPath) {
        this.source = new MediaSource(srcPath, destPath);
    }

    /** The listener's onStart is its failure slot (ExportProgressListener ends the export there). */
    public final void start(MediaSource.ProgressListener listener) {
        source.progressListener = listener;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        source.executorService = executor;
        ExportCallback progressCallback = new ExportCallback(0, source);
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            File input = new File(source.srcPath);
            File dest = new File(source.destPath);
            try {
                dest.getParentFile().mkdirs();
                long total = Math.max(1L, input.length());
                long written = 0L;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(dest)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        written += read;
                        double progress = (double) written / total;
                        main.post(() -> progressCallback.invoke(progress));
                    }
                }
                main.post(listener::onComplete);
            } catch (Exception e) {
                e.printStackTrace();
                main.post(listener::onStart);
            }
        });
    }
}
