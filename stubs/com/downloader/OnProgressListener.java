// Stand-in for PRDownloader's com.downloader.OnProgressListener, not the real library: written for
// this project so the app's download progress listeners compile and run.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
