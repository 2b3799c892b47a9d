// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener, not the real library: written
// for this project so the app's download listeners compile and run.
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
