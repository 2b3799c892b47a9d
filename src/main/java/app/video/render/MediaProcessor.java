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
 * Renders an edited video into destPath for the video-effect export. The app's renderer draws every
 * frame through GL (effect, filter, stickers, lottie animations) and re-encodes it with
 * MediaCodec; this host has neither GL surfaces nor codecs, so this plain stand-in writes the
 * source video unchanged, on its executor, and reports progress, completion or failure to the
 * listener on the main thread like the renderer does.
 */
public final class MediaProcessor {
    public final String srcPath;
    public final String destPath;
    public ExecutorService executor;
    public ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(double progress);

        void onComplete();

        void onFailed();
    }

    public MediaProcessor(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public final void start(ProgressListener listener) {
        progressListener = listener;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            File source = new File(srcPath);
            File dest = new File(destPath);
            try {
                dest.getParentFile().mkdirs();
                long total = Math.max(1L, source.length());
                long written = 0L;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        written += read;
                        double progress = (double) written / total;
                        main.post(() -> listener.onProgress(progress));
                    }
                }
                main.post(listener::onComplete);
            } catch (Exception e) {
                e.printStackTrace();
                main.post(listener::onFailed);
            }
        });
    }
}
