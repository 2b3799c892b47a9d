/*
 * Holds one slide's editable settings (image path, transition number, canvas settings, filter name
 * and intensity) plus a cached rendered bitmap. renderBitmap decodes the image at screen width and
 * draws it into a canvas whose shape follows the CanvasInfo ratio, in one of three modes: cropped
 * to fill, over a solid color, or over a blurred copy of itself, with an optional saved matrix
 * placing the image. The cache in mBitmap is reused until recycleBitmap or setImagePath clears it.
 * reset and parseCanvasSize change settings without clearing it, so call recycleBitmap before
 * renderBitmap to see their effect. equals, hashCode and parceling cover the five settings but not
 * the bitmap or the screen width.
 */
package com.dorvetor.videomaker.model;

import kotlin.random.Random;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import app.media.BitmapUtils;

import com.dorvetor.videomaker.app.MyApp;

import app.enums.RatioType;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SlideData implements Parcelable {

    /**
     * Rebuilds a slide through the five-argument constructor, reading the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<SlideData> CREATOR = new Creator();

    /**
     * Cached render; null or recycled means renderBitmap must draw again. It is never parceled or
     * compared.
     */
    private Bitmap mBitmap;

    private String mImagePath;
    private int transitionID;

    private CanvasInfo canvasInfo;

    private String filterName;
    private float intensity;
    /**
     * Display width in pixels, read once at construction; it is the decode size and the length of
     * the canvas's longer side.
     */
    private final int widthScreen;

    // Each bit of mask picks the default value for the matching constructor argument.
    public SlideData(String mImagePath, int transitionID, int mask) {
        // Bit 2 gives a random transition from 14 to 74 (the upper bound of nextInt is exclusive),
        // bit 4 a new CanvasInfo(0), bit 8 the filter "NONE" and bit 16 intensity 1. Bit 1 is not
        // read, so the path always passes through. If bit 4 or 8 is clear, null is passed and the
        // main constructor's null checks throw; if bit 16 is clear, intensity is 0.
        this(mImagePath, (mask & 2) != 0 ? Random.Default.nextInt(14, 75) : transitionID, (mask & 4) != 0 ? new CanvasInfo(0) : null, (mask & 8) != 0 ? "NONE" : null, (mask & 16) != 0 ? 1.0f : 0.0f);
    }

    /**
     * A slide with the given transition and the defaults for the rest (mask 28: a fresh canvas,
     * filter "NONE", intensity 1), the form Kotlin callers write.
     */
    public SlideData(String mImagePath, int transitionID) {
        this(mImagePath, transitionID, 28);
    }

    /**
     * The old render is recycled first so that renderBitmap cannot return the image of the
     * previous path; the new path is then drawn at once.
     */
    public final void setImagePath(String newPath) {
        Intrinsics.checkNotNullParameter(newPath, "newPath");
        recycleBitmap();
        this.mImagePath = newPath;
        renderBitmap();
    }

    /**
     * Returns the cached bitmap when it is still usable; otherwise draws a new one, caches it and
     * returns it. A failed decode or drawing error gives null.
     */
    public final Bitmap renderBitmap() {
        if (hasValidBitmap()) {
            return this.mBitmap;
        }
        // Canvas 0 selects crop-to-fill; any other value uses the color background when a color is
        // set and the blurred background otherwise.
        int canvas = this.canvasInfo.getCanvas();
        Bitmap bitmap = null;
        if (canvas == 0) {
            // Fit the image to the canvas ratio, cropping it to fill the whole area.
            String imagePath = this.mImagePath;
            int rw = this.canvasInfo.getRw();
            int rh = this.canvasInfo.getRh();
            int widthScreen = this.widthScreen;
            // The saved matrix is used only while the use-matrix flag is set.
            float[] saveMatrix = this.canvasInfo.getUseMatrix() ? this.canvasInfo.getSaveMatrix() : null;
            Bitmap source = BitmapUtils.decodeBitmap(widthScreen, imagePath);
            if (source != null) {
                int width = source.getWidth();
                int height = source.getHeight();
                float screenWidth = widthScreen;
                float ratioWidth = rw;
                float ratioHeight = rh;
                // The longer side of the canvas matches the screen width: at 1080 px with ratio
                // 9:16, scale = min(120, 67.5) = 67.5, giving 607 x 1080 (607.5 is truncated);
                // with 16:9 the result is 1080 x 607.
                float scale = Math.min(screenWidth / ratioWidth, screenWidth / ratioHeight);
                int targetWidth = (int) (ratioWidth * scale);
                int targetHeight = (int) (ratioHeight * scale);
                // If the decoded image already has the target size, no scaling is needed; without
                // a matrix the decoded bitmap itself becomes the result and is not recycled.
                if (width == targetWidth && height == targetHeight) {
                    if (saveMatrix != null) {
                        bitmap = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
                        Matrix matrix = new Matrix();
                        matrix.setValues(saveMatrix);
                        new Canvas(bitmap).drawBitmap(source, matrix, null);
                        source.recycle();
                    } else {
                        bitmap = source;
                    }
                } else {
                    float targetWidthF = targetWidth;
                    float sourceWidth = width;
                    float coverScale = targetWidthF / sourceWidth;
                    float targetHeightF = targetHeight;
                    float sourceHeight = height;
                    float heightScale = targetHeightF / sourceHeight;
                    // The larger of the two scales makes the image cover both sides. For example,
                    // a 1000 x 1000 source on a 607 x 1080 canvas uses 1.08, so it is drawn 1080 x
                    // 1080 at left -236.5, top 0, and the parts outside the canvas are cut off.
                    if (coverScale < heightScale) {
                        coverScale = heightScale;
                    }
                    float scaledWidth = sourceWidth * coverScale;
                    float scaledHeight = coverScale * sourceHeight;
                    float left = (targetWidthF - scaledWidth) / 2.0F;
                    float top = (targetHeightF - scaledHeight) / 2.0F;
                    RectF destination = new RectF(left, top, scaledWidth + left, scaledHeight + top);
                    bitmap = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
                    new Canvas(bitmap).drawBitmap(source, null, destination, null);
                    source.recycle();
                    // The matrix is applied to the already cropped image, drawn into a second
                    // bitmap; the intermediate bitmap is then recycled.
                    if (saveMatrix != null) {
                        Bitmap transformed = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
                        Matrix matrix = new Matrix();
                        matrix.setValues(saveMatrix);
                        new Canvas(transformed).drawBitmap(bitmap, matrix, null);
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                }
            }
        } else if (this.canvasInfo.getColor() != null) {
            // Draw the fitted image over a solid background color.
            String imagePath = this.mImagePath;
            String color = this.canvasInfo.getColor();
            int rw = this.canvasInfo.getRw();
            int rh = this.canvasInfo.getRh();
            int widthScreen = this.widthScreen;
            float[] saveMatrix = this.canvasInfo.getUseMatrix() ? this.canvasInfo.getSaveMatrix() : null;
            try {
                Bitmap source = BitmapUtils.decodeBitmap(widthScreen, imagePath);
                if (source != null) {
                    float screenWidth = widthScreen;
                    float ratioWidth = rw;
                    float ratioHeight = rh;
                    float scale = Math.min(screenWidth / ratioWidth, screenWidth / ratioHeight);
                    int targetWidth = (int) (ratioWidth * scale);
                    int targetHeight = (int) (ratioHeight * scale);
                    Bitmap fitted = BitmapUtils.fitBitmap(targetWidth, targetHeight, source);
                    if (fitted != null) {
                        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                        Canvas drawCanvas = new Canvas(result);
                        // A color string that Color.parseColor cannot read throws; the catch below
                        // then leaves the result null.
                        drawCanvas.drawColor(Color.parseColor(color));
                        // With a matrix, the fitted image is placed by the matrix alone with no
                        // centering; without one, it is centered on the canvas.
                        if (saveMatrix != null) {
                            Matrix matrix = new Matrix();
                            matrix.setValues(saveMatrix);
                            drawCanvas.drawBitmap(fitted, matrix, null);
                        } else {
                            drawCanvas.drawBitmap(fitted, (targetWidth - fitted.getWidth()) / 2.0F,
                                    (targetHeight - fitted.getHeight()) / 2.0F, null);
                        }
                        source.recycle();
                        fitted.recycle();
                        bitmap = result;
                    }
                }
            } catch (Exception e) {
                // A failed render leaves the slide without a bitmap.
            }
        } else {
            // Draw the fitted image over a blurred copy of itself.
            String imagePath = this.mImagePath;
            Float radius = this.canvasInfo.getRadius();
            int rw = this.canvasInfo.getRw();
            int rh = this.canvasInfo.getRh();
            int widthScreen = this.widthScreen;
            float[] saveMatrix = this.canvasInfo.getUseMatrix() ? this.canvasInfo.getSaveMatrix() : null;
            try {
                Bitmap source = BitmapUtils.decodeBitmap(widthScreen, imagePath);
                if (source != null) {
                    float screenWidth = widthScreen;
                    float ratioWidth = rw;
                    float ratioHeight = rh;
                    float scale = Math.min(screenWidth / ratioWidth, screenWidth / ratioHeight);
                    int targetWidth = (int) (ratioWidth * scale);
                    int targetHeight = (int) (ratioHeight * scale);
                    float targetWidthF = targetWidth;
                    float widthScale = targetWidthF / source.getWidth();
                    float targetHeightF = targetHeight;
                    // Uses the same cover scale as the crop mode so that the blurred copy fills
                    // the canvas; truncating to int may leave it one pixel short, which the
                    // centered draw below splits between the edges.
                    float coverScale = Math.max(widthScale, targetHeightF / source.getHeight());
                    Bitmap scaled = Bitmap.createScaledBitmap(source, (int) (source.getWidth() * coverScale),
                            (int) (source.getHeight() * coverScale), true);
                    Bitmap blurred = BitmapUtils.blurBitmap(scaled, radius);
                    // createScaledBitmap returns the source itself when the size does not change;
                    // the check keeps the source alive, because fitBitmap still needs it.
                    if (scaled != source) {
                        scaled.recycle();
                    }
                    if (blurred != null) {
                        Bitmap fitted = BitmapUtils.fitBitmap(targetWidth, targetHeight, source);
                        if (fitted != null) {
                            // If the fitted image has exactly the canvas aspect (e.g. 607 x 1080
                            // on 607 x 1080), it covers the whole canvas and no background would
                            // show, so it is returned directly. The float comparison is exact.
                            if (targetWidthF / targetHeightF != (float) fitted.getWidth() / fitted.getHeight()) {
                                Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                                Canvas drawCanvas = new Canvas(result);
                                drawCanvas.drawBitmap(blurred, (targetWidth - blurred.getWidth()) / 2.0F,
                                        (targetHeight - blurred.getHeight()) / 2.0F, null);
                                if (saveMatrix != null) {
                                    Matrix matrix = new Matrix();
                                    matrix.setValues(saveMatrix);
                                    drawCanvas.drawBitmap(fitted, matrix, null);
                                } else {
                                    drawCanvas.drawBitmap(fitted, (targetWidth - fitted.getWidth()) / 2.0F,
                                            (targetHeight - fitted.getHeight()) / 2.0F, null);
                                }
                                source.recycle();
                                blurred.recycle();
                                fitted.recycle();
                                bitmap = result;
                            } else {
                                // These checks skip recycling any bitmap that is the same object
                                // as the returned fitted image.
                                if (source != fitted) {
                                    source.recycle();
                                }
                                if (blurred != fitted) {
                                    blurred.recycle();
                                }
                                bitmap = fitted;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failed render leaves the slide without a bitmap.
            }
        }
        // A null result is cached too; hasValidBitmap then reports false and the next call tries
        // again.
        this.mBitmap = bitmap;
        return bitmap;
    }

    public final CanvasInfo getCanvasInfo() {
        return this.canvasInfo;
    }

    public final String getFilterName() {
        return this.filterName;
    }

    public final float getIntensity() {
        return this.intensity;
    }

    public final String getImagePath() {
        return this.mImagePath;
    }

    public final int getTransitionID() {
        return this.transitionID;
    }

    public final boolean hasValidBitmap() {
        Bitmap bitmap = this.mBitmap;
        return bitmap != null && !bitmap.isRecycled();
    }

    @Override
    public final int hashCode() {
        // Combines the five settings with the usual factor of 31, matching the fields that equals
        // compares; the bitmap is left out.
        int hashCode = this.mImagePath.hashCode();
        return Float.floatToIntBits(this.intensity) + (this.filterName.hashCode() + (this.canvasInfo.hashCode() + (((hashCode * 31) + this.transitionID) * 31)) * 31) * 31;
    }

    /**
     * mBitmap is cleared whether or not a bitmap existed, so a second call finds null and does
     * nothing.
     */
    public final void recycleBitmap() {
        Bitmap bitmap = this.mBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.mBitmap = null;
    }

    /**
     * Restores the same defaults as the mask constructor but keeps the path and the cached bitmap,
     * which renderBitmap keeps returning until recycleBitmap is called.
     */
    public final void reset() {
        this.transitionID = Random.Default.nextInt(14, 75);
        this.canvasInfo = new CanvasInfo(0);
        this.filterName = "NONE";
        this.intensity = 1.0f;
    }

    /**
     * Replaces the cache without recycling the previous bitmap; the bitmap passed in is later
     * recycled by recycleBitmap or setImagePath.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    // The ratio data has the form "width:height".
    public final void parseCanvasSize(RatioType ratioType) {
        // For example, "16:9" gives width 16 and height 9. Data with no colon throws
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        int width = Integer.parseInt(ratioType.getData().split(":")[0]);
        int height = Integer.parseInt(ratioType.getData().split(":")[1]);
        this.canvasInfo.setRw(width);
        this.canvasInfo.setRh(height);
        this.canvasInfo.clearUseMatrix();
    }

    public final void setTransitionID(int transitionID) {
        this.transitionID = transitionID;
    }

    /**
     * Path, canvas info and filter name must not be null. The screen width comes from the
     * application context, which must exist by the time any slide is built, including one read
     * from a parcel.
     */
    public SlideData(String mImagePath, int transitionID, CanvasInfo canvasInfo, String filterName, float intensity) {
        Intrinsics.checkNotNullParameter(mImagePath, "mImagePath");
        Intrinsics.checkNotNullParameter(canvasInfo, "canvasInfo");
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        this.mImagePath = mImagePath;
        this.transitionID = transitionID;
        this.canvasInfo = canvasInfo;
        this.filterName = filterName;
        this.intensity = intensity;
        Context context = MyApp.appContext;
        this.widthScreen = MyApp.AppContextHolder.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlideData)) {
            return false;
        }
        SlideData slideData = (SlideData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (!Intrinsics.areEqual(this.mImagePath, slideData.mImagePath) || this.transitionID != slideData.transitionID || !Intrinsics.areEqual(this.canvasInfo, slideData.canvasInfo) || !Intrinsics.areEqual(this.filterName, slideData.filterName) || Float.compare(this.intensity, slideData.intensity) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String mImagePath = this.mImagePath;
        int transitionID = this.transitionID;
        CanvasInfo canvasInfo = this.canvasInfo;
        String filterName = this.filterName;
        float intensity = this.intensity;
        StringBuilder sb2 = new StringBuilder("SlideData(mImagePath=");
        sb2.append(mImagePath);
        sb2.append(", transitionID=");
        sb2.append(transitionID);
        sb2.append(", canvasInfo=");
        sb2.append(canvasInfo);
        sb2.append(", filterName=");
        sb2.append(filterName);
        sb2.append(", intensity=");
        sb2.append(intensity);
        sb2.append(")");
        return sb2.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.mImagePath);
        dest.writeInt(this.transitionID);
        // CanvasInfo writes its fields inline between the transition and the filter, so its
        // creator must read them from that same position.
        this.canvasInfo.writeToParcel(dest, flags);
        dest.writeString(this.filterName);
        dest.writeFloat(this.intensity);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The order of reads must match writeToParcel. The screen width is read again on this
            // device and no bitmap is restored, so renderBitmap draws afresh.
            return new SlideData(parcel.readString(), parcel.readInt(), CanvasInfo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readFloat());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SlideData[size];
        }
    }
}
