/*
 * Callbacks for a bitmap load's start, its success with bitmap and path, and its failure.
 */
package app.media;

import android.graphics.Bitmap;

public interface OnBitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap, String str);
    void onLoadFailed(String str);
    void onLoadStart(String str);
}
