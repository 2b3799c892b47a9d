// Stand-in for uCrop's com.yalantis.ucrop.view.TransformImageView, not the real library: written for
// this project. An ImageView that loads an image from a Uri and moves, scales and rotates it with
// its image matrix, telling a listener about load, rotation and scale. The matrix, its values and
// the listener are public: the app's crop screen handler (CropActionClickListener) reads them.
package com.yalantis.ucrop.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TransformImageView extends ImageView {

    public final Matrix mCurrentImageMatrix = new Matrix();
    public TransformImageListener mTransformImageListener;
    protected Uri mOutputUri;
    public final float[] mMatrixValues = new float[9];

    public interface TransformImageListener {

        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    /** Decodes imageUri into the view; outputUri is where cropAndSaveImage later writes. */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        mOutputUri = outputUri;
        Bitmap bitmap = null;
        IOException failure = null;
        // Decodes on the calling thread at full size and ignores EXIF orientation, unlike uCrop,
        // which loads the bitmap in a background task, samples it down to a maximum size and
        // applies the EXIF rotation.
        try (InputStream input = openInput(imageUri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            failure = e;
        }
        if (bitmap == null) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(failure != null ? failure : new IOException("Cannot decode " + imageUri));
            }
            return;
        }
        setImageBitmap(bitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (getWidth() > 0 && getHeight() > 0) {
            onImageLaidOut();
        } else {
            requestLayout();
        }
    }

    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public float getCurrentAngle() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) -(Math.atan2(mMatrixValues[Matrix.MSKEW_X], mMatrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) Math.hypot(mMatrixValues[Matrix.MSCALE_X], mMatrixValues[Matrix.MSKEW_Y]);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        if (matrix != mCurrentImageMatrix) {
            mCurrentImageMatrix.set(matrix);
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            mCurrentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onRotate(getCurrentAngle());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && getDrawable() != null) {
            onImageLaidOut();
        }
    }

    /** Called once the image and the view's size are both known. */
    protected void onImageLaidOut() {
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
        }
    }

    /**
     * Not part of uCrop; a Uri without a scheme or with the file scheme is opened as a plain file
     * path, any other through the ContentResolver.
     */
    InputStream openInput(Uri uri) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream input = getContext().getContentResolver().openInputStream(uri);
        if (input == null) {
            throw new IOException("Cannot open " + uri);
        }
        return input;
    }

    OutputStream openOutput(Uri uri) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream output = getContext().getContentResolver().openOutputStream(uri);
        if (output == null) {
            throw new IOException("Cannot open " + uri);
        }
        return output;
    }
}
