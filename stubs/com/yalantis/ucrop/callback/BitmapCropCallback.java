// Stand-in for uCrop's com.yalantis.ucrop.callback.BitmapCropCallback, not the real library: written
// for this project so the crop screen learns where the cropped image was saved.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
