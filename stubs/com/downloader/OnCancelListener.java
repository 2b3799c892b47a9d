// Stand-in for PRDownloader's com.downloader.OnCancelListener, not the real library: written for
// this project so the app's download listeners compile. The app never cancels a download.
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
