// Stand-in for PRDownloader's com.downloader.request.DownloadRequest, not the real library: written
// for this project so the app's downloads really run. start() fetches the url with
// HttpURLConnection on a background thread into dirPath/fileName (through a ".temp" file that is
// renamed when complete) and calls the listeners on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import okhttp3.HttpUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a download on a shared pool of daemon threads with HttpURLConnection, following up to ten
 * redirects itself. It streams the body into a ".temp" file, renames that file onto the target,
 * and posts every callback to the main looper.
 */
public class DownloadRequest {

    private static final int MAX_REDIRECTIONS = 10;
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int readTimeout;
    private final int connectTimeout;
    private int downloadId;
    private Handler mainHandler;

    private OnStartOrResumeListener onStartOrResumeListener;
    /**
     * This listener and the cancel listener below are only stored; PRDownloader calls them when a
     * download is paused or cancelled, which this stub cannot do.
     */
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id at once; the outcome goes to listener. */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        this.downloadId = NEXT_ID.getAndIncrement();
        this.mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(this::run);
        return downloadId;
    }

    private void run() {
        if (onStartOrResumeListener != null) {
            mainHandler.post(onStartOrResumeListener::onStartOrResume);
        }
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            // As the device's HTTP stack does: characters a URL may not hold (a space in a file
            // name, ...) are percent-quoted, the rest of the address is kept as it is.
            URL current = HttpUrl.get(url).url();
            int code;
            for (int redirects = 0; ; redirects++) {
                connection = (HttpURLConnection) current.openConnection();
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);
                connection.setRequestProperty("User-Agent", "PRDownloader");
                connection.setInstanceFollowRedirects(false);
                code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                boolean redirect = code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
                if (!redirect || location == null || redirects >= MAX_REDIRECTIONS) {
                    break;
                }
                connection.disconnect();
                current = HttpUrl.get(current).resolve(location).url();
            }
            if (code < 200 || code >= 300) {
                Error error = new Error();
                error.setServerError(true);
                error.setResponseCode(code);
                error.setServerErrorMessage(connection.getResponseMessage());
                deliverError(error);
                return;
            }
            long totalBytes = connection.getContentLengthLong();
            long currentBytes = 0;
            long lastReport = 0;
            // The temp file is overwritten from the start and no Range header is sent, so a
            // partial file is never resumed as PRDownloader does; on failure it is deleted.
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    currentBytes += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        deliverProgress(currentBytes, totalBytes);
                    }
                }
            }
            deliverProgress(currentBytes, totalBytes);
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            mainHandler.post(() -> {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException | RuntimeException e) {
            temp.delete();
            Error error = new Error();
            error.setConnectionError(true);
            error.setConnectionException(e);
            deliverError(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverProgress(long currentBytes, long totalBytes) {
        if (onProgressListener != null) {
            Progress progress = new Progress(currentBytes, totalBytes);
            mainHandler.post(() -> onProgressListener.onProgress(progress));
        }
    }

    private void deliverError(Error error) {
        mainHandler.post(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.onError(error);
            }
        });
    }
}
