// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not the real library: written for
// this project so the app's downloads run. It fetches over HTTP with HttpURLConnection on a
// background thread and reports to the listeners on the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {

    private static Context applicationContext;

    private PRDownloader() {
    }

    /**
     * Called once from Application.onCreate. The stand-in keeps no database, so the context is
     * only remembered.
     */
    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Starts describing a download of url into dirPath/fileName; the builder's build() gives the
     * request and its start(listener) runs it.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
