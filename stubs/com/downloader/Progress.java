// Stand-in for PRDownloader's com.downloader.Progress, not the real library: written for this
// project so the app can read the byte counts of a running download.
package com.downloader;

public class Progress {

    public long currentBytes;

    /** Content-Length of the response, or -1 when the server does not send it. */
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + "}";
    }
}
