// Stand-in for PRDownloader's com.downloader.OnPauseListener, not the real library: written for
// this project so the app's download listeners compile. The stand-in never pauses a download.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
