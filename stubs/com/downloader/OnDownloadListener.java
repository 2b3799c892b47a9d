// Stand-in for PRDownloader's com.downloader.OnDownloadListener, not the real library: written for
// this project so the app's download callbacks compile and run.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
