// Stand-in for uCrop's com.yalantis.ucrop.view.CropImageView, not the real library: written for this
// project. It keeps a crop rectangle of the target aspect ratio centred in the view, dims the image
// outside it, keeps the image covering it, and crops the bitmap to it for real. The crop rectangle is
// public: the app's crop screen handler (CropActionClickListener) turns the image around its centre.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {

    /** Target ratio meaning "the image's own ratio". */
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    public final RectF mCropRect = new RectF();
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTargetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDimPaint.setColor(0x8C000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    /** Width / height of the crop rectangle; SOURCE_IMAGE_ASPECT_RATIO follows the image. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (getDrawable() != null && getWidth() > 0) {
            updateCropRect();
        }
    }

    /** Rotates the image around the centre of the crop rectangle. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
    }

    public void setImageToWrapCropBounds() {
        setImageToWrapCropBounds(true);
    }

    /** Scales and moves the image so it covers the whole crop rectangle (no animation here). */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (drawable == null || mCropRect.isEmpty()) {
            return;
        }
        RectF image = imageBounds(drawable);
        float scale = Math.max(mCropRect.width() / image.width(), mCropRect.height() / image.height());
        if (scale > 1f) {
            postScale(scale, mCropRect.centerX(), mCropRect.centerY());
            image = imageBounds(drawable);
        }
        float dx = image.left > mCropRect.left ? mCropRect.left - image.left
                : image.right < mCropRect.right ? mCropRect.right - image.right : 0;
        float dy = image.top > mCropRect.top ? mCropRect.top - image.top
                : image.bottom < mCropRect.bottom ? mCropRect.bottom - image.bottom : 0;
        postTranslate(dx, dy);
    }

    /**
     * Cuts the part of the bitmap under the crop rectangle (turned like the view shows it), writes
     * it to the output Uri given to setImageUri, and reports to cropCallback.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback cropCallback) {
        try {
            Bitmap source = getViewBitmap();
            Matrix inverse = new Matrix();
            if (source == null || mOutputUri == null || mCropRect.isEmpty() || !mCurrentImageMatrix.invert(inverse)) {
                throw new IllegalStateException("No image, output Uri or crop rectangle to crop");
            }
            RectF area = new RectF();
            inverse.mapRect(area, mCropRect);
            int left = Math.max(0, Math.round(area.left));
            int top = Math.max(0, Math.round(area.top));
            int width = Math.min(source.getWidth(), Math.round(area.right)) - left;
            int height = Math.min(source.getHeight(), Math.round(area.bottom)) - top;
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Crop rectangle is outside the image");
            }
            Matrix rotation = new Matrix();
            rotation.setRotate(getCurrentAngle());
            Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height, rotation, true);
            try (OutputStream output = openOutput(mOutputUri)) {
                cropped.compress(compressFormat, compressQuality, output);
            }
            if (cropCallback != null) {
                cropCallback.onBitmapCropped(mOutputUri, left, top, cropped.getWidth(), cropped.getHeight());
            }
        } catch (IOException | RuntimeException e) {
            if (cropCallback != null) {
                cropCallback.onCropFailure(e);
            }
        }
    }

    @Override
    protected void onImageLaidOut() {
        Drawable drawable = getDrawable();
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        updateCropRect();
        float scale = Math.max(mCropRect.width() / width, mCropRect.height() / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(mCropRect.centerX() - width * scale / 2, mCropRect.centerY() - height * scale / 2);
        setImageMatrix(matrix);
        super.onImageLaidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mDimPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mDimPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    /** The largest rectangle of the target ratio that fits inside the padding, centred. */
    private void updateCropRect() {
        Drawable drawable = getDrawable();
        float ratio = mTargetAspectRatio;
        if (ratio == SOURCE_IMAGE_ASPECT_RATIO) {
            boolean turned = Math.round(getCurrentAngle() / 90f) % 2 != 0;
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            ratio = turned ? height / width : width / height;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float availableWidth = getWidth() - getPaddingRight() - left;
        float availableHeight = getHeight() - getPaddingBottom() - top;
        float width = availableWidth;
        float height = availableWidth / ratio;
        if (height > availableHeight) {
            height = availableHeight;
            width = availableHeight * ratio;
        }
        left += (availableWidth - width) / 2;
        top += (availableHeight - height) / 2;
        mCropRect.set(left, top, left + width, top + height);
        invalidate();
    }

    private RectF imageBounds(Drawable drawable) {
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mCurrentImageMatrix.mapRect(bounds);
        return bounds;
    }
}
