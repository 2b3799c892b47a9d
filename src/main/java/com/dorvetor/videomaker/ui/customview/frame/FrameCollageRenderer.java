package com.dorvetor.videomaker.ui.customview.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import i4.p_2;

import lists.AnimItemListUtils;

import progress.ProgressListener;

import text.StringUtils;

/**
 * The counters are static and shared by every call; totalCount must be set before drawing or the
 * percent is meaningless.
 */
public final class FrameCollageRenderer {
    public static int drawnCount;
    public static int totalCount;

    public static void drawCollage(Context context, Canvas canvas, Matrix matrix, int size, float scale, RenderState renderState, ProgressListener progressListener) {
        int count;
        FrameCollagePuzzleView.FrameCollagePuzzleData frameCollagePuzzleData = renderState.data;
        if (frameCollagePuzzleData != null) {
            int index = 0;
            for (PathData pathData : frameCollagePuzzleData.pathDataList) {
                // The index advances even when a load fails, keeping it aligned with
                // bitmapSizeDisplayList and matrixList.
                int nextIndex = index + 1;
                Bitmap loadBitmap = loadBitmap(size, context, pathData.imageUrl);
                if (loadBitmap != null) {
                    // The caller's matrix is reused for every image, so the previous image's
                    // transform must be dropped.
                    matrix.reset();
                    RectF rectF = (RectF) AnimItemListUtils.getOrNull(index, frameCollagePuzzleData.bitmapSizeDisplayList);
                    if (rectF != null) {
                        // A uniform scale from the bitmap width to the display width, e.g. 800 px
                        // into a 200 px rect gives 0.25 on both axes.
                        float width = rectF.width() / ((float) loadBitmap.getWidth());
                        matrix.postScale(width, width);
                    }
                    // Steps apply in order: fit to the display rect, then the stored transform,
                    // then the output scale.
                    Matrix transform = (Matrix) AnimItemListUtils.getOrNull(index, frameCollagePuzzleData.matrixList);
                    if (transform != null) {
                        matrix.postConcat(transform);
                    }
                    matrix.postScale(scale, scale);
                    canvas.drawBitmap(loadBitmap, matrix, null);
                    loadBitmap.recycle();
                    // Progress is the share of drawn images in percent.
                    count = drawnCount + 1;
                    drawnCount = count;
                    // With totalCount 0 the float division gives Infinity, which the int cast
                    // turns into Integer.MAX_VALUE.
                    progressListener.onProgress((int) (((float) count) / ((float) totalCount) * 100.0f));
                }
                index = nextIndex;
            }
        }
    }

    /**
     * Asset SVGs are rasterized at the picture's intrinsic size; every other path is decoded as a
     * bitmap requested at size by size.
     */
    public static Bitmap loadBitmap(int size, Context context, String path) {
        Bitmap bitmap;
        RequestBuilder<Bitmap> requestBuilder;
        BaseRequestOptions options;
        if (StringUtils.startsWith(path, "file:///android_asset/")) {
            if (StringUtils.endsWith(path, ".svg", false)) {
                PictureDrawable pictureDrawable = (PictureDrawable) Glide.b(context).c(context).b(PictureDrawable.class).M(Uri.parse(path)).G(((RequestOptions) new RequestOptions().l(p_2.b).z()).q(size, size)).O().get();
                if (pictureDrawable != null) {
                    bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    new Canvas(bitmap).drawPicture(pictureDrawable.getPicture());
                } else {
                    bitmap = null;
                }
                return bitmap;
            } else {
                requestBuilder = Glide.b(context).c(context).c().M(Uri.parse(path));
            }
        } else {
            // Paths outside the assets are passed as strings, not parsed into a Uri.
            requestBuilder = Glide.b(context).c(context).c().N(path);
        }
        options = (RequestOptions) new RequestOptions().l(p_2.b).z();
        return (Bitmap) requestBuilder.G(options.q(size, size)).O().get();
    }

    /**
     * When data is null, drawCollage draws nothing.
     */
    public static final class RenderState {
        public FrameCollagePuzzleView.FrameCollagePuzzleData data;
        public int height;
        public int width;
    }
}
