/*
 * Delivers a finished bitmap load to an OnBitmapLoadListener on whichever thread runs it.
 */
package app.media;

import android.graphics.Bitmap;

public final class BitmapLoadRunnable implements Runnable {
    public final OnBitmapLoadListener listener;
    public final int resultCode;
    public final Bitmap bitmap;
    public final String path;

    public BitmapLoadRunnable(int resultCodeParam, Bitmap bitmapParam, OnBitmapLoadListener listenerParam, String pathParam) {
        this.resultCode = resultCodeParam;
        this.listener = listenerParam;
        this.bitmap = bitmapParam;
        this.path = pathParam;
    }

    @Override
    public void run() {
        // Only -1 counts as success and passes the bitmap and path; any other code reports a
        // failure for the path.
        if (this.resultCode == -1) {
            this.listener.onBitmapLoaded(this.bitmap, this.path);
        } else {
            this.listener.onLoadFailed(this.path);
        }
    }
}
