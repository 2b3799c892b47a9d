/*
 * Click listener for two editing screens, chosen by an integer kind. Kind 0 applies the
 * music-video editor's pending changes. Any other kind rotates the crop screen's image by 90
 * degrees about the crop rectangle's center, reports the new angle, re-fits the image to the crop
 * bounds and shows the blocking layout. The rotation is applied to the crop view's current matrix,
 * so repeated taps add up.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.activity.EditMusicVideoActivity;
import com.dorvetor.videomaker.crop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

import app.extensions.ViewExKt;
import app.videoedit.BaseActivity;

public final class CropActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public CropActionClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity baseActivity = this.target;
        switch (kind) {
            case 0: {
                EditMusicVideoActivity activity = (EditMusicVideoActivity) baseActivity;
                int initialTab = EditMusicVideoActivity.INITIAL_TAB;
                activity.getViewModel().applyChanges();
                return;
            }
            default: {
                UCropActivity activity = (UCropActivity) baseActivity;
                Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
                GestureCropImageView gestureCropImageView = activity.gestureCropView;
                // Without a crop view nothing happens, including the blocking overlay.
                if (gestureCropImageView != null) {
                    RectF rectF = gestureCropImageView.mCropRect;
                    float centerX = rectF.centerX();
                    float centerY = rectF.centerY();
                    Matrix matrix = gestureCropImageView.mCurrentImageMatrix;
                    // Rotating about the crop rectangle's center keeps the image point under that
                    // center in place.
                    matrix.postRotate(90.0f, centerX, centerY);
                    gestureCropImageView.setImageMatrix(matrix);
                    TransformImageView.TransformImageListener listener = gestureCropImageView.mTransformImageListener;
                    if (listener != null) {
                        float[] values = gestureCropImageView.mMatrixValues;
                        matrix.getValues(values);
                        // Index 0 is the x scale and index 1 the x skew. After one 90 degree turn
                        // from the identity they are 0 and -1; atan2(-1, 0) is -90 degrees, and
                        // the negation reports 90.
                        double d = (double) values[1];
                        matrix.getValues(values);
                        // Current rotation angle of the matrix in degrees
                        listener.onRotate((float) (-(Math.atan2(d, (double) values[0]) * (180.0d / Math.PI))));
                    }
                    // After the turn the image may no longer cover the crop rectangle; this call
                    // re-fits it.
                    gestureCropImageView.setImageToWrapCropBounds(true);
                    FrameLayout frameLayout = activity.blockingLayout;
                    if (frameLayout != null) {
                        ViewExKt.show(frameLayout);
                    }
                }
                return;
            }
        }
    }
}
