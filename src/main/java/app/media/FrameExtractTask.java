/*
 * Runnable that pulls ten evenly spaced frames from the video at path, scales each to 240 pixels
 * wide and reports it with its index to callback, on the thread running the task. After the loop,
 * or on any failure, it releases the retriever and shuts down the executor it was given, so that
 * executor accepts no further work.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FrameExtractTask implements Runnable {

    public final ExecutorService executor;
    public final Function2 callback;
    public final long durationMs;
    public final int frameCount;
    public final String path;
    public final long startTimeMs;

    public FrameExtractTask(String path, long duration, Function2 callback,
                            ExecutorService executor) {
        this.path = path;
        this.durationMs = duration;
        this.startTimeMs = 0L;
        // Fixed at ten frames, so the interval divisor below is always 9.
        this.frameCount = 10;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        String path = this.path;
        long duration = this.durationMs;
        long startTimeMs = this.startTimeMs;
        int frameCount = this.frameCount;
        ExecutorService executor = this.executor;
        Function2 onProgress = this.callback;

        Intrinsics.checkNotNullParameter(onProgress, "$callback");
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);

            // Leaves 500 ms off the end. A 10500 ms clip gives (10500 - 500 - 0) / 9 = 1111 ms, so
            // frames are taken at 0, 1111 and so on up to 9999 ms.
            final long frameInterval = (duration - 500 -
                    startTimeMs) / (frameCount - 1);

            for (int i = 0; i < frameCount; i++) {
                // getFrameAtTime takes microseconds, hence the factor of 1000.
                final long timeUs = (startTimeMs + i * frameInterval) * 1000;
                Bitmap frame = retriever.getFrameAtTime(timeUs,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                // Falls back to the nearest frame of any kind when no sync frame is returned.
                if (frame == null) {
                    frame = retriever.getFrameAtTime(timeUs,
                            MediaMetadataRetriever.OPTION_CLOSEST);
                }
                try {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(frame, 240,
                            frame.getHeight() * 240 / frame.getWidth(), false);
                    frame = scaledBitmap;
                    Intrinsics.checkNotNullExpressionValue(frame, "createScaledBitmap(...)");
                } catch (Exception e2) {
                    e2.printStackTrace();
                    LogUtils.logWithCaller("exception: " + e2.getMessage());
                }

                onProgress.invoke(frame, i);
            }
            retriever.release();
            executor.shutdown();
        } catch (final Exception ex) {
            LogUtils.logWithCaller(String.valueOf(ex.getMessage()));
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            executor.shutdown();
        }
    }
}
