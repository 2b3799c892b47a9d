/*
 * Renders a frame collage into a Canvas off screen and reports progress. drawCollage walks the
 * PathData list of a RenderState's data and loads each image through Glide with loadBitmap. For
 * each image it builds a matrix from the matching display rect and stored transform, then draws
 * the image and recycles it. loadBitmap blocks the calling thread on Glide futures, and checked
 * failures from Glide leave through await unchanged. drawnCount and totalCount are static and
 * shared by every call, so progress counts across all images drawn since drawnCount was last set.
 */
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
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import kotlin.collections.CollectionsKt;

import app.video.render.MediaProcessor.ProgressListener;

import kotlin.text.StringsKt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FrameCollageRenderer {
    public static int drawnCount;
    public static int totalCount;

    /**
     * matrix is reused as scratch space and reset for each image; size bounds the decoded image,
     * and scale is applied last to every image. A null data draws nothing.
     */
    public static void drawCollage(Context context, Canvas canvas, Matrix matrix, int size, float scale, RenderState renderState, ProgressListener progressListener) {
        int count;
        FrameCollagePuzzleView.FrameCollagePuzzleData frameCollagePuzzleData = renderState.data;
        if (frameCollagePuzzleData != null) {
            int index = 0;
            for (PathData pathData : frameCollagePuzzleData.pathDataList) {
                // index tracks the position in pathDataList so the rect and transform of the same
                // cell are picked; it advances even when loading yields null.
                int nextIndex = index + 1;
                Bitmap loadBitmap = loadBitmap(size, context, pathData.imageUrl);
                if (loadBitmap != null) {
                    matrix.reset();
                    // A missing rect or transform, when its list is shorter than pathDataList,
                    // skips only that step.
                    RectF rectF = (RectF) CollectionsKt.getOrNull(frameCollagePuzzleData.bitmapSizeDisplayList, index);
                    if (rectF != null) {
                        // Uniform scale that makes the decoded bitmap as wide as its display rect,
                        // keeping its aspect ratio: a 300-wide rect over a 600-wide bitmap gives
                        // 0.5. The decoded width can differ from the source because of the size
                        // bound, and this step cancels that out.
                        float width = rectF.width() / ((float) loadBitmap.getWidth());
                        matrix.postScale(width, width);
                    }
                    Matrix transform = (Matrix) CollectionsKt.getOrNull(frameCollagePuzzleData.matrixList, index);
                    if (transform != null) {
                        matrix.postConcat(transform);
                    }
                    // Each post operation applies after the ones before it, so the order is fit to
                    // rect, then cell transform, then output scale.
                    matrix.postScale(scale, scale);
                    canvas.drawBitmap(loadBitmap, matrix, null);
                    // The bitmap is a copy owned here, so it is freed as soon as it is drawn.
                    loadBitmap.recycle();
                    // Progress is the share of drawn images in percent.
                    count = drawnCount + 1;
                    drawnCount = count;
                    // For 3 drawn out of 4 in total this reports 75.
                    progressListener.onProgress((int) (((float) count) / ((float) totalCount) * 100.0f));
                }
                index = nextIndex;
            }
        }
    }

    public static Bitmap loadBitmap(int size, Context context, String path) {
        Bitmap bitmap;
        RequestBuilder<Bitmap> requestBuilder;
        BaseRequestOptions options;
        // Asset paths go through Uri.parse; other paths are handed to Glide as a string.
        if (StringsKt.startsWith(path, "file:///android_asset/", false)) {
            if (StringsKt.endsWith(path, ".svg", false)) {
                // SVG assets are loaded as PictureDrawable, which the SvgModule registration
                // supplies.
                FutureTarget<PictureDrawable> svgTarget = Glide.with(context).as(PictureDrawable.class).load(Uri.parse(path)).apply(((RequestOptions) new RequestOptions().downsample(DownsampleStrategy.AT_MOST).dontTransform()).override(size, size)).submit();
                PictureDrawable pictureDrawable = (PictureDrawable) await(svgTarget);
                if (pictureDrawable != null) {
                    // The picture is rendered at its intrinsic size into a new ARGB_8888 bitmap
                    // that is independent of Glide's resource, so clearing the request afterwards
                    // leaves it intact.
                    bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    new Canvas(bitmap).drawPicture(pictureDrawable.getPicture());
                } else {
                    bitmap = null;
                }
                Glide.with(context).clear(svgTarget);
                return bitmap;
            } else {
                requestBuilder = Glide.with(context).asBitmap().load(Uri.parse(path));
            }
        } else {
            requestBuilder = Glide.with(context).asBitmap().load(path);
        }
        // AT_MOST with override(size, size) keeps the decoded image no larger than size in either
        // dimension, and dontTransform leaves it uncropped.
        options = (RequestOptions) new RequestOptions().downsample(DownsampleStrategy.AT_MOST).dontTransform();
        FutureTarget<Bitmap> target = requestBuilder.apply(options.override(size, size)).submit();
        Bitmap result = (Bitmap) await(target);
        // The copy is taken before clear, which releases Glide's bitmap; a null result gives null.
        Bitmap copy = result != null ? result.copy(Bitmap.Config.ARGB_8888, false) : null;
        Glide.with(context).clear(target);
        return copy;
    }

    // Waits for the Glide request. Its checked exceptions pass through undeclared, as the
    // signatures of loadBitmap and drawCollage declare none.
    private static <R> R await(Future<R> request) {
        try {
            return request.get();
        } catch (InterruptedException | ExecutionException e) {
            throw FrameCollageRenderer.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so the checked exception is thrown as it is; the RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class RenderState {
        public FrameCollagePuzzleView.FrameCollagePuzzleData data;
        public int height;
        public int width;
    }
}
