/*
 * Describes one media conversion job by its source and destination paths plus settings such as
 * fill mode, size, bitrate and time scale, and carries the listener that receives progress.
 * ExportCallback branch 0 reads progressListener to forward progress values. getVideoSize reads a
 * file's width and height from its metadata with MediaMetadataRetriever and releases the retriever
 * on every path. sneakyThrow lets getVideoSize rethrow a checked Exception without declaring it.
 */
package app.video.render;

import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.util.Size;

import app.media.info.MediaInfo;
import com.daasuu.gpuv.composer.FillMode;
import com.daasuu.gpuv.composer.Rotation;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;

public final class MediaSource {
    public final String srcPath;
    public final String destPath;

    public ExecutorService executorService;

    public ProgressListener progressListener;

    public final Rotation rotation = Rotation.NORMAL;

    public FillMode fitMode = FillMode.PRESERVE_ASPECT_FIT;

    public MediaInfo mediaInfo;

    public Size size;
    public int bitrate = -1;

    public int timeScale = 1;

    public interface ProgressListener {
        void onProgress(double progress);

        void onComplete();

        /** Called when rendering fails (MediaProcessor), not as it starts. */
        void onStart();
    }

    public MediaSource(String srcPath, String destPath) {
        // srcPath is checked for null; destPath is not.
        Intrinsics.checkNotNullParameter(srcPath, "srcPath");
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public static Size getVideoSize(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            // A missing metadata value makes Integer.valueOf throw NumberFormatException, which
            // the catch below turns into a plain Exception with the same message.
            Integer width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            Integer height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            Intrinsics.checkNotNull(width);
            int intValue = width.intValue();
            Intrinsics.checkNotNull(height);
            return new Size(intValue, height.intValue());
        } catch (Exception e) {
            e.printStackTrace();
            throw sneakyThrow(new Exception(e.getMessage()));
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    // Release failures are only logged, so they never replace the returned size or
                    // the rethrown exception.
                    mediaMetadataRetriever.release();
                } catch (Exception releaseError) {
                    Log.e("k", "Failed to release mediaMetadataRetriever.", releaseError);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
