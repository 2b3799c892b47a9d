/*
 * Draws a bitmap sticker through one Matrix and lets the user move, scale, rotate, flip and delete
 * it by touch. Several setters build the starting matrix. onDraw maps the bitmap's four corners
 * through that matrix, draws the image, and rebuilds the border and handle Regions. onTouchEvent
 * hit-tests against those Regions, so a tap is judged against the layout of the most recent draw.
 * Drags post translations, scales and rotations onto the same matrix, and keepInsideBounds and
 * constrainMatrix then pull the sticker back, using the bounds stored in mWidth and mHeight.
 * Delete, edit and selection are reported to an OperationListener.
 */
package com.dorvetor.videomaker.ui.customview;

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;


import icons.DeleteIconFactory;
import icons.FlipIconFactory;
import icons.ScaleIconFactory;

import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;

import editmusic.CancelOrIconLoader;

import kotlin.random.Random;

import kotlin.random.RandomKt;

import kotlin.ranges.IntRange;

import kotlin.math.MathKt;

/**
 * All geometry lives in matrix, which maps bitmap pixels to view coordinates. For the four corners
 * of a w×h bitmap, index 2 and 5 give the top-left corner. Adding index 0 and 3 times w gives the
 * top-right corner, adding index 1 and 4 times h gives the bottom-left corner, and adding both
 * gives the bottom-right corner.
 */
public final class StickerView extends AppCompatImageView {
    /**
     * While null, onDraw draws nothing and the placement and bounds methods return early.
     */
    public Bitmap bitmap;

    /**
     * Decides whether the top-left edit handle is drawn and hit-tested. The constructor sets it to
     * true.
     */
    public boolean editEnabled;
    /**
     * Bounds in view pixels. Only keepInsideBounds sets them, and they stay zero until it runs,
     * which makes constrainMatrix skip its work.
     */
    public float mWidth;
    public float mHeight;

    /**
     * Pivot of the current scale and rotate gesture. It is fixed on ACTION_DOWN over the scale
     * handle and reused for every following move.
     */
    public float mMidPointX;
    public float mMidPointY;

    /**
     * Distance from the pivot to the finger at the last applied scale step. The next move divides
     * by it to get an incremental scale ratio.
     */
    public float mDiagonalLength;
    public float mLastDegrees;

    /**
     * Selected state: the border and handles are drawn, and the handles act, only while this is
     * true.
     */
    public boolean inEdit;
    /**
     * Affects only drawing and getMatrixForExport; matrix itself is never mirrored.
     */
    public boolean flipped;

    /**
     * Last finger position in screen coordinates, used to turn each move into a translation delta.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Gesture mode chosen on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. ACTION_MOVE
     * checks isScaling first, so scaling wins if both are set.
     */
    public boolean isScaling;
    public boolean isTranslating;
    public StickerView.OperationListener operationListener;

    /**
     * Single source of truth for placement. Touch handling and the setters post onto it, and
     * onDraw reads it.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Rebuilt from matrix inside onDraw on each flipped draw, so it only reflects the current
     * matrix after a draw has run.
     */
    public final Matrix flipMatrix = new Matrix();
    /**
     * Shared scratch array: every getMatrix* helper overwrites it, and getStickerMatrix hands out
     * this same array.
     */
    public final float[] matrixValues = new float[9];
    public final Paint borderPaint = new Paint();
    /**
     * Given in dp here; the constructor multiplies it by display density.
     */
    public float buttonRadius = 12.0F;
    /**
     * Hit areas in view coordinates, refreshed by onDraw. scaleRegion, deleteRegion, flipRegion
     * and editRegion sit on corners of the sticker, and borderRegion covers the whole quad.
     */
    public final Region scaleRegion = new Region();
    public final Region deleteRegion = new Region();
    public final Region flipRegion = new Region();
    public final Region editRegion = new Region();
    public final Region borderRegion = new Region();
    public final Path borderPath = new Path();
    /**
     * Handle icons are created on first use, which happens in the first onDraw with inEdit set.
     */
    public final Lazy scaleIconHolder;
    public final Lazy deleteIconHolder;
    public final Lazy flipIconHolder;
    public final Lazy editIconHolder;
    public static final int ZERO_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;

    /**
     * When flipped, this returns the mirrored matrix built in the last onDraw, not matrix itself.
     * Each call returns a new 9-value array in Android Matrix order.
     */
    public final float[] getMatrixForExport() {
        float[] arrayOfFloat = new float[9];
        Matrix tempMat;
        if (this.flipped) {
            tempMat = this.flipMatrix;
        } else {
            tempMat = this.matrix;
        }

        tempMat.getValues(arrayOfFloat);
        return arrayOfFloat;
    }

    /**
     * Region.setPath needs a clip region. The path's bounds, truncated to ints, are used so that
     * the whole shape is kept.
     */
    public static void setRegionFromPath(Region region, Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        region.setPath(path, new Region((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));
    }

    private Bitmap getMScaleBitmap() {
        return (Bitmap)this.scaleIconHolder.getValue();
    }

    private Bitmap getMDeleteBitmap() {
        return (Bitmap)this.deleteIconHolder.getValue();
    }

    private Bitmap getMFlipBitmap() {
        return (Bitmap)this.flipIconHolder.getValue();
    }

    private Bitmap getMEditTextBitmap() {
        return (Bitmap)this.editIconHolder.getValue();
    }

    public final float getMDiagonalLength() {
        return this.mDiagonalLength;
    }

    public final void setMDiagonalLength(float mDiagonalLength) {
        this.mDiagonalLength = mDiagonalLength;
    }

    public final float getMLastDegrees() {
        return this.mLastDegrees;
    }

    public final void setMLastDegrees(float mLastDegrees) {
        this.mLastDegrees = mLastDegrees;
    }

    public final float getMWidth() {
        return this.mWidth;
    }

    public final void setMWidth(float mWidth) {
        this.mWidth = mWidth;
    }

    public final float getMHeight() {
        return this.mHeight;
    }

    public final void setMHeight(float mHeight) {
        this.mHeight = mHeight;
    }

    public final float getMMidPointX() {
        return this.mMidPointX;
    }

    public final void setMMidPointX(float mMidPointX) {
        this.mMidPointX = mMidPointX;
    }

    public final float getMMidPointY() {
        return this.mMidPointY;
    }

    public final void setMMidPointY(float mMidPointY) {
        this.mMidPointY = mMidPointY;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * When bool is set and the current X scale is above 1.5, the matrix is reset to unit scale and
     * no skew, with its top-left corner at (100, 100). For example, a scaleX of 2 becomes 1. A
     * null bitmap leaves everything unchanged.
     */
    public final void setBitmapScaled(Bitmap bitmap, boolean bool) {
        if (bitmap == null) {
            return;
        }

        // getMatrixScaleX in the condition refreshes this shared array first, so entries 6 to 8
        // keep the current matrix's perspective values when setValues writes it back.
        float[] temp = this.matrixValues;
        if (bool && this.getMatrixScaleX() > 1.5f) {
            temp[1] = 0.0F;
            temp[3] = 0.0F;
            temp[2] = 100.0F;
            temp[5] = 100.0F;
            temp[0] = 1.0F;
            temp[4] = 1.0F;
            this.matrix.setValues(temp);
        }


        this.bitmap = bitmap;
        // Shows the handles at once so the new sticker can be adjusted.
        setInEdit(true);
        this.requestLayout();
        android.util.Log.e("hnv1212", "getMatrixScaleX: " + this.getMatrixScaleX());
        android.util.Log.e("hnv1212", "width : " + bitmap.getWidth() + " --- height = " + bitmap.getHeight());
        android.util.Log.e("hnv1212", "mArrayOfFloat : " + ArraysKt.asList(temp));

    }

    /**
     * Only shrinks, and only when the bitmap is wider than width; then it centres the result in
     * width×height. Example: a 1000×400 bitmap with width 500 gives scale 0.5 and an X shift of
     * 250−250=0. requestLayout runs either way.
     */
    public final void scaleToWidth(int width, int height) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && bitmap.getWidth() > width) {
            float scale = (float)width / (float)bitmap.getWidth();
            matrix.postScale(scale, scale);
            matrix.postTranslate((float)width / 2.0F - (float)bitmap.getWidth() * scale / 2.0F, (float)height / 2.0F - (float)bitmap.getHeight() * scale / 2.0F);
        }

        requestLayout();
    }

    /**
     * The scale is posted onto whatever the matrix already holds. On a fresh matrix, the result is
     * centred in the parent. Example with a 1000×500 parent: a 400×100 bitmap has ratio 4 but is
     * not wider than 1000. It takes max(200/400, 100/100)=1 and is shifted by (300, 200). A
     * 2000×500 bitmap takes 1000/2000=0.5 and is shifted by (0, 125).
     */
    public final void setBitmapFitted(Bitmap bitmap, int parentWidth, int parentHeight) {
        android.util.Log.e("HNV123", "setBitmap: " + parentWidth + " --- parentHeight: " + parentHeight);

        float scale;
        if (bitmap != null) {
            // Integer division: the target box is a fifth of the parent, truncated.
            int displayWidth = parentWidth / 5;
            int displayHeight = parentHeight / 5;
            float relativeScaleW = (float)displayWidth / (float)bitmap.getWidth();
            float relativeScaleH = (float)displayHeight / (float)bitmap.getHeight();
            // Wide bitmaps (ratio over 1.5) that overflow the parent are fitted to the parent's
            // width instead of to the fifth-size box.
            if((float)bitmap.getWidth()/bitmap.getHeight() > 1.5f && bitmap.getWidth() > parentWidth) {
                scale = (float)parentWidth / (float)bitmap.getWidth();


            } else {
                // Max of the two ratios means the bitmap covers the fifth-size box on both axes,
                // possibly exceeding it on one.
                scale = Math.max(relativeScaleW, relativeScaleH);
            }

            matrix.postScale(scale, scale);
            matrix.postTranslate((float)parentWidth / 2.0F - (float)bitmap.getWidth() * scale / 2.0F, (float)parentHeight / 2.0F - (float)bitmap.getHeight() * scale / 2.0F);
            this.bitmap = bitmap;
            requestLayout();
            setInEdit(true);
        }

    }

    // Moves the sticker back when it has been dragged too far past the view edges.
    public final void constrainMatrix() {
        // Without bounds from keepInsideBounds, or without a bitmap, there is nothing to clamp
        // against.
        if (mHeight == 0F || bitmap == null) {
            return;
        }

        // Uses its own array rather than matrixValues, so the edited values are not overwritten by
        // getter calls before setValues.
        float[] arrayOfFloat = new float[9];
        matrix.getValues(arrayOfFloat);

        // The four bitmap corners are mapped by hand: x' = v0·x + v1·y + v2 and y' = v3·x + v4·y +
        // v5.
        float pointTL_x = 0.0F * arrayOfFloat[0] + 0.0F * arrayOfFloat[1] + arrayOfFloat[2];
        float pointTL_y = 0.0F * arrayOfFloat[3] + 0.0F * arrayOfFloat[4] + arrayOfFloat[5];
        float pointTR_x = (float) bitmap.getWidth() * arrayOfFloat[0] + 0.0F * arrayOfFloat[1] + arrayOfFloat[2];
        float pointTR_y = (float) bitmap.getWidth() * arrayOfFloat[3] + 0.0F * arrayOfFloat[4] + arrayOfFloat[5];
        float pointBL_x = 0.0F * arrayOfFloat[0] + (float) bitmap.getHeight() * arrayOfFloat[1] + arrayOfFloat[2];
        float pointBL_y = 0.0F * arrayOfFloat[3] + (float) bitmap.getHeight() * arrayOfFloat[4] + arrayOfFloat[5];
        float pointBR_x = (float) bitmap.getWidth() * arrayOfFloat[0] + (float) bitmap.getHeight() * arrayOfFloat[1] + arrayOfFloat[2];
        float pointBR_y = (float) bitmap.getWidth() * arrayOfFloat[3] + (float) bitmap.getHeight() * arrayOfFloat[4] + arrayOfFloat[5];

        // Axis-aligned bounding box of the transformed sticker, in view pixels.
        float minX = Math.min(Math.min(pointTL_x, pointBL_x), Math.min(pointTR_x, pointBR_x));
        float maxX = Math.max(Math.max(pointTL_x, pointBL_x), Math.max(pointTR_x, pointBR_x));
        float minY = Math.min(Math.min(pointTL_y, pointBL_y), Math.min(pointTR_y, pointBR_y));
        float maxY = Math.max(Math.max(pointTL_y, pointBL_y), Math.max(pointTR_y, pointBR_y));

        // limit is half the larger of the top edge's X or Y extent, and limitH is the same for the
        // left edge. With an unrotated 200×100 bitmap at scale 1, limit = 100 and limitH = 50.
        float distanceRatio = Math.max(bitmap.getWidth() * arrayOfFloat[0] / 2, bitmap.getWidth() * arrayOfFloat[3] / 2);
        float distanceRatioH = Math.max(bitmap.getHeight() * arrayOfFloat[1] / 2, bitmap.getHeight() * arrayOfFloat[4] / 2);

        float limit = distanceRatio;
        float limitH = distanceRatioH;

        Log.d("TAG","limit = "+limit);
        Log.d("TAG","limitH = "+limitH);

        float right = mWidth - limit;
        // Whole sticker lies left of x = limit. transX is set to the smallest of limit minus each
        // corner's X offset, which puts the rightmost corner on x = limit. Example: 200 wide at
        // scale 1 gives offsets 0 and 200, so transX = −100 and the right edge sits at 100.
        if (maxX < limit)
        {
            arrayOfFloat[2] = Math.min(Math.min(
                            (limit-((arrayOfFloat[0] * 0F)+(0F * arrayOfFloat[1]))),
                            (limit-(0F * arrayOfFloat[1]) - (bitmap.getWidth() * arrayOfFloat[0]))),
                            Math.min(
                                    (limit-(bitmap.getWidth() * arrayOfFloat[0])-(bitmap.getHeight() * arrayOfFloat[1])),
                                    (limit-((arrayOfFloat[0] * 0F)+(bitmap.getHeight() * arrayOfFloat[1])))));
            // Lower bound for the horizontal translation after the left-side correction.
            if (arrayOfFloat[2] < -limit) arrayOfFloat[2]=-limit;
        }

        Log.e("TAG","mWidth = "+mWidth);
        Log.e("TAG","minX = "+minX);
        Log.e("TAG","right = "+right);
        // Mirror case: the whole sticker lies right of mWidth − limit. The largest candidate puts
        // the leftmost corner on that line, and transX is then raised to at least mWidth − limit.
        if (minX > mWidth - limit)
        {
            arrayOfFloat[2] =  Math.max(Math.max(
                            (mWidth - limit -((arrayOfFloat[0] * 0F)+(0F * arrayOfFloat[1]))),
                            (mWidth - limit -(0F * arrayOfFloat[1]) - (bitmap.getWidth() * arrayOfFloat[0]))),
                            Math.max(
                                    (mWidth - limit -(bitmap.getWidth() * arrayOfFloat[0])-(bitmap.getHeight() * arrayOfFloat[1])),
                                    (mWidth - limit -((arrayOfFloat[0] * 0F)+(bitmap.getHeight() * arrayOfFloat[1])))));
            if (arrayOfFloat[2] < mWidth - limit) arrayOfFloat[2]=mWidth - limit;

        }


        Log.d("TAG","maxY = "+maxY);
        Log.d("TAG","limit = "+limit);
        // Vertical counterpart using limitH: the lowest corner is placed on y = limitH when the
        // sticker is above it, and the topmost corner on mHeight − limitH when it is below. No
        // extra clamp follows.
        if (maxY < limitH)
        {
            arrayOfFloat[5] = Math.min(Math.min(
                            (limitH - (arrayOfFloat[3] *0F)-(arrayOfFloat[4] * 0F)),
                            (limitH - (arrayOfFloat[3] * bitmap.getWidth()) - (arrayOfFloat[4]*0F))),
                            Math.min(
                                    (limitH - (arrayOfFloat[3]*0F)-(arrayOfFloat[4]* bitmap.getHeight())),
                                    (limitH - (arrayOfFloat[3] * bitmap.getWidth())- (arrayOfFloat[4]* bitmap.getHeight()))));
        }

        if (minY > mHeight - limitH)
        {
            arrayOfFloat[5] = Math.max(Math.max(
                            (mHeight - limitH - (arrayOfFloat[3] *0F)-(arrayOfFloat[4] * 0F)),
                            (mHeight - limitH - (arrayOfFloat[3] * bitmap.getWidth()) - (arrayOfFloat[4]* 0F))),
                            Math.max(
                                    (mHeight - limitH - (arrayOfFloat[3] * 0F)-(arrayOfFloat[4] * bitmap.getHeight())),
                                    (mHeight - limitH - (arrayOfFloat[3] * bitmap.getWidth()) - (arrayOfFloat[4] * bitmap.getHeight() ))));
        }

        // Writes back all nine values. Only indices 2 and 5 can have changed.
        matrix.setValues(arrayOfFloat);
        Log.d("TAG","mHeight = "+mHeight);
        Log.d("TAG","limit = "+limit);
        invalidate();
    }


    // Stores the bounds and keeps the sticker's center inside them.
    public final void keepInsideBounds(int x, int y) {
        // Bounds are stored before the null check, so they are kept for constrainMatrix and later
        // drags even without a bitmap.
        this.mWidth = (float) x;
        this.mHeight = (float) y;
        invalidate();
        if (this.bitmap == null) return;

        float translatedX = getMatrixTranslateX();
        float translatedY = getMatrixTranslateY();

        // The other three mapped corners: top-right (x1, y1), bottom-left (x2, y2) and
        // bottom-right (x3, y3).
        float x1 = (getMatrixScaleX() * (float) bitmap.getWidth()) + getMatrixTranslateX();
        float y1 = (getMatrixSkewY() * (float) bitmap.getWidth()) + getMatrixTranslateY();
        float x2 = (getMatrixSkewX() * (float) bitmap.getHeight()) + getMatrixTranslateX();
        float y2 = (getMatrixScaleY() * (float) bitmap.getHeight()) + getMatrixTranslateY();
        float x3 = (getMatrixSkewX() * (float) bitmap.getHeight()) + ((getMatrixScaleX() * (float) bitmap.getWidth()) + getMatrixTranslateX());
        float y3 = (getMatrixSkewY() * (float) bitmap.getWidth()) + ((getMatrixScaleY() * (float) bitmap.getHeight()) + getMatrixTranslateY());

        // Average of the four corners is the quad's centre. Only this point is clamped, so up to
        // half the sticker may lie outside.
        float halfX = (translatedX + x1 + x2 + x3) / 4F;
        float halfY = (translatedY + y1 + y2 + y3) / 4F;

        // Each check posts just enough translation to put the centre on the edge. Example: with a
        // width of 1000 and a centre X of 1100, the sticker moves by −100. No invalidate follows
        // the moves; callers redraw.
        if (halfX > mWidth) {
            matrix.postTranslate(mWidth - halfX, 0F);
        }
        if (halfX < ZERO_VALUE) {
            matrix.postTranslate(ZERO_VALUE - halfX, 0F);
        }
        if (halfY > mHeight) {
            matrix.postTranslate(0F, mHeight - halfY);
        }
        if (halfY < ZERO_VALUE) {
            matrix.postTranslate(0F, ZERO_VALUE - halfY);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap tempBitmap = this.bitmap;
        if (tempBitmap != null) {

            // Corners mapped from the current matrix: (mappedX, mappedY) is top-left, 1 is
            // top-right, 2 is bottom-left and 3 is bottom-right. The border and handles are placed
            // from these points even when flipped.
            float mappedX = this.getMatrixTranslateX();
            float mappedY = this.getMatrixTranslateY();
            float mappedX1 = this.getMatrixScaleX() * (float)tempBitmap.getWidth() + this.getMatrixTranslateX();
            float mappedY1 = this.getMatrixTranslateY() + this.getMatrixSkewY() * (float)tempBitmap.getWidth();
            float mappedX2 = this.getMatrixTranslateX() + this.getMatrixSkewX() * (float)tempBitmap.getHeight();
            float mappedY2 = this.getMatrixScaleY() * (float)tempBitmap.getHeight() + this.getMatrixTranslateY();
            float mappedX3 = this.getMatrixScaleX() * (float)tempBitmap.getWidth() + this.getMatrixTranslateX() + this.getMatrixSkewX() * (float)tempBitmap.getHeight();
            float mappedY3 = this.getMatrixTranslateY() + this.getMatrixScaleY() * (float)tempBitmap.getHeight() + this.getMatrixSkewY() * (float)tempBitmap.getWidth();

            if (this.flipped) {
                Matrix flipMatrix = this.flipMatrix;
                // Starts from a copy of matrix on each draw, so flips never accumulate.
                flipMatrix.set(this.matrix);

                // Mirror around the center, then rotate by twice the bottom edge angle to keep the orientation.
                float cx = (mappedX + mappedX1 + mappedX2 + mappedX3) / 4.0F;
                float cy = (mappedY + mappedY1 + mappedY2 + mappedY3) / 4.0F;
                flipMatrix.postScale(-1.0F, 1.0F, cx, cy);

                // Angle of the bottom edge, normalised to 0–360. Example: an unrotated sticker
                // gives 0, so only the mirror applies.
                float currentAngle = (float)Math.toDegrees(Math.atan2(mappedY3 - mappedY2, mappedX3 - mappedX2));
                if (currentAngle < (float)0) {
                    currentAngle += (float)360;
                }
                float caculatedRoate = currentAngle * 2;
                flipMatrix.postRotate(caculatedRoate, cx, cy);
                canvas.drawBitmap(tempBitmap, flipMatrix, null);
            } else {
                canvas.drawBitmap(tempBitmap, this.matrix, null);
            }

            // The border path is the quad in corner order TL, TR, BR, BL. Its region is what a tap
            // must fall in to start a drag.
            Path path = this.borderPath;
            path.reset();
            path.moveTo(mappedX, mappedY);
            path.lineTo(mappedX1, mappedY1);
            path.lineTo(mappedX3, mappedY3);
            path.lineTo(mappedX2, mappedY2);
            path.lineTo(mappedX, mappedY);
            path.close();
            // Set on every draw, including when not in edit mode, so tapping an unselected sticker
            // can still select it.
            setRegionFromPath(this.borderRegion, path);
            if (this.inEdit) {

                canvas.save();
                canvas.drawPath(path, this.borderPaint);
                canvas.restore();
                // Each handle is a square of side 2·radius centred on a corner. The square becomes
                // the handle's hit region, and the icon is scaled into the same square.
                float radius = this.buttonRadius;
                float diameter = radius * (float)2;
                Path tempBorderPath = new Path();
                tempBorderPath.addRect(0.0F, 0.0F, diameter, diameter, Path.Direction.CCW);
                float tx = mappedX3 - radius;
                float ty = mappedY3 - radius;
                tempBorderPath.offset(tx, ty);
                // Scale handle on the bottom-right corner.
                setRegionFromPath(this.scaleRegion, tempBorderPath);
                RectF dst = new RectF(tx, ty, mappedX3 + radius, mappedY3 + radius);
                canvas.drawBitmap(this.getMScaleBitmap(), null, dst, null);
                tempBorderPath = new Path();
                tempBorderPath.addRect(0.0F, 0.0F, diameter, diameter, Path.Direction.CCW);
                tx = mappedX1 - radius;
                ty = mappedY1 - radius;
                tempBorderPath.offset(tx, ty);
                // Delete handle on the top-right corner.
                setRegionFromPath(this.deleteRegion, tempBorderPath);
                dst = new RectF(tx, ty, mappedX1 + radius, mappedY1 + radius);
                canvas.drawBitmap(this.getMDeleteBitmap(), null, dst, null);
                tempBorderPath = new Path();
                tempBorderPath.addRect(0.0F, 0.0F, diameter, diameter, Path.Direction.CCW);
                tx = mappedX2 - radius;
                ty = mappedY2 - radius;
                tempBorderPath.offset(tx, ty);
                // Flip handle on the bottom-left corner.
                setRegionFromPath(this.flipRegion, tempBorderPath);
                dst = new RectF(tx, ty, mappedX2 + radius, mappedY2 + radius);
                canvas.drawBitmap(this.getMFlipBitmap(), null, dst, null);

                // Edit handle on the top-left corner. When disabled, setEditEnabled has already
                // emptied its region, so no stale area stays tappable.
                if (this.editEnabled) {
                    tempBorderPath = new Path();
                    tempBorderPath.addRect(0.0F, 0.0F, diameter, diameter, Path.Direction.CCW);
                    tx = mappedX - radius;
                    ty = mappedY - radius;
                    tempBorderPath.offset(tx, ty);
                    setRegionFromPath(this.editRegion, tempBorderPath);
                    dst = new RectF(tx, ty, mappedX + radius, mappedY + radius);
                    canvas.drawBitmap(this.getMEditTextBitmap(), null, dst, null);
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Set when a tap should report this sticker as selected. Listener calls are made after the
        // action switch.
        boolean notifySelected = false;
        if (event == null) {
            return false;
        } else if (!this.isEnabled()) {
            return false;
        }
        Matrix tempMatrix = this.matrix;
        boolean handled = true;
        // On down, the handles are tested in a fixed order: scale, delete, flip, edit, then the
        // body. Where squares overlap, the earlier one wins. Raw coordinates are saved for
        // dragging.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastRawX = event.getRawX();
            this.lastRawY = event.getRawY();
            Region tempRegion = this.scaleRegion;
            // Regions are in view coordinates, so local getX and getY are used, truncated to ints.
            if (tempRegion.contains((int)event.getX(), (int)event.getY())) {
                // Scaling starts only in edit mode, but a tap on the handle is still consumed.
                if (this.inEdit) {
                    this.isScaling = true;
                }
                float[] mArrayOfFloat = new float[9];
                tempMatrix.getValues(mArrayOfFloat);
                float mappedX = this.getMatrixTranslateX();
                float mappedY = this.getMatrixTranslateY();
                float x = event.getX();
                float y = event.getY();
                // The pivot is the point halfway between the top-left corner and the finger, so
                // the scale and rotation act around that midpoint.
                this.mMidPointX = (mappedX + x) / (float)2;
                this.mMidPointY = (mappedY + y) / (float)2;
                // Starting radius and angle of the finger around the pivot. Each move is measured
                // against these.
                this.mDiagonalLength = (float)Math.hypot(x - this.mMidPointX, y - this.mMidPointY);
                this.mLastDegrees = (float)Math.toDegrees((double)((float)Math.atan2(y - this.mMidPointY, x - this.mMidPointX)));
                // Returns here, so this tap neither notifies selection nor runs constrainMatrix.
                return true;
            }
            if (this.deleteRegion.contains((int)event.getX(), (int)event.getY())) {
                if (this.inEdit) {
                    StickerView.OperationListener listener = this.operationListener;
                    if (listener != null) {
                        listener.onDeleteClicked();
                    }
                } else {
                    // A tap on the delete handle of an unselected sticker only selects it.
                    notifySelected = true;
                }
            } else if (this.flipRegion.contains((int)event.getX(), (int)event.getY())) {
                if (this.inEdit) {
                    // Toggling changes only how onDraw renders. matrix stays the same.
                    this.flipped = !flipped;
                    this.invalidate();
                }
            } else if (this.editRegion.contains((int)event.getX(), (int)event.getY())) {
                if (this.inEdit) {
                    StickerView.OperationListener listener = this.operationListener;
                    if (listener != null) {
                        listener.onEditClicked();
                    }
                }
            } else if (!this.borderRegion.contains((int)event.getX(), (int)event.getY())) {
                // Taps outside the sticker are not consumed, so they can reach views underneath.
                handled = false;
            } else {
                // A tap on the body starts a drag and reports the sticker as selected, whether or
                // not it is in edit mode.
                this.isTranslating = true;
                notifySelected = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.isScaling) {
                float x = event.getX();
                float y = event.getY();

                // The radius is capped at half the bounds' diagonal. Beyond it, the scale step is
                // skipped but the rotation below still applies.
                float maxLength = (float)Math.hypot(this.mWidth, this.mHeight) * 0.5F;
                float newLength = (float)Math.hypot(x - this.mMidPointX, y - this.mMidPointY);
                if (newLength <= maxLength) {
                    // Incremental ratio. Example: a radius going from 100 to 120 scales by 1.2
                    // about the pivot, and 120 becomes the base for the next move.
                    float scale = newLength / this.mDiagonalLength;
                    tempMatrix.postScale(scale, scale, this.mMidPointX, this.mMidPointY);
                    this.mDiagonalLength = newLength;
                }

                // Rotation is by the change in finger angle since the last move, so turning the
                // finger by 15° turns the sticker by 15° about the pivot.
                float newDegrees = (float)Math.toDegrees((float)Math.atan2(y - this.mMidPointY, x - this.mMidPointX));
                tempMatrix.postRotate(newDegrees - this.mLastDegrees, this.mMidPointX, this.mMidPointY);
                this.mLastDegrees = newDegrees;
                tempMatrix.getValues(this.matrixValues);
                android.util.Log.e("hnv232323", "rotate1: " + getRotationValue());
                this.invalidate();
            } else if (this.isTranslating) {
                // Screen coordinates give deltas that do not depend on where the view itself sits.
                float x = event.getRawX();
                float y = event.getRawY();
                float deltaX = x - this.lastRawX;
                float deltaY = y - this.lastRawY;
                tempMatrix.postTranslate(deltaX, deltaY);
                this.lastRawX = x;
                this.lastRawY = y;
                android.util.Log.e("hnv1212", "motionView x = : " + getMatrixTranslateX() + " --- y = " + getMatrixTranslateY());
                // After each drag step, the centre is pulled back inside the stored bounds.
                keepInsideBounds((int)this.mWidth, (int)this.mHeight);
                this.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.isScaling = false;
            this.isTranslating = false;
        }

        // onStickerSelected runs only after the down tap has been fully classified.
        if (notifySelected) {
            StickerView.OperationListener listener = this.operationListener;
            if (listener != null) {
                listener.onStickerSelected(this);
            }
        }
        // Runs after every event that reaches here, including taps outside the sticker.
        constrainMatrix();
        return handled;
    }

    /**
     * Each getter re-reads the whole matrix into matrixValues and returns one entry. Index 2 is
     * translate X and 5 is translate Y; 0 and 4 are scale; 1 and 3 are skew.
     */
    private final float getMatrixTranslateX() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[2];
    }

    private final float getMatrixTranslateY() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[5];
    }

    private final float getMatrixScaleX() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    private final float getMatrixScaleY() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[4];
    }

    private final float getMatrixSkewX() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[1];
    }

    private final float getMatrixSkewY() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[3];
    }

    /**
     * atan2 of the skew-X and scale-X entries, converted from radians to degrees and truncated to
     * an int.
     */
    private final int getRotationValue() {
        return (int) (Math.atan2(this.getMatrixSkewX(), this.getMatrixScaleX()) * 57.29577951308232);
    }


    /**
     * Places the bitmap at a random offset of at least its own size from the top-left, and at most
     * the view size minus its size. The offset is posted onto the matrix.
     */
    public final void setBitmap(Bitmap bitmap) {
        Bitmap tempBitmap = bitmap;
        if (tempBitmap != null) {
            int line1 = this.getWidth();
            // If the view is narrower than twice the bitmap, this range is empty and Kotlin's
            // nextInt throws IllegalArgumentException. That exception is rethrown as
            // NoSuchElementException.
            IntRange rangeX = new IntRange(tempBitmap.getWidth(), line1 - tempBitmap.getWidth());
            Random random = Random.Default;
            int startX;
            try {
                startX = RandomKt.nextInt(random, rangeX);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            int line2 = this.getHeight();
            IntRange rangeY = new IntRange(tempBitmap.getHeight(), line2 - tempBitmap.getHeight());
            int startY;
            try {
                startY = RandomKt.nextInt(random, rangeY);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            // Does not change inEdit, so no handles appear until the sticker is selected.
            this.matrix.postTranslate((float)startX, (float)startY);
            this.bitmap = bitmap;
            this.requestLayout();
        }

    }

    /**
     * Copies the nine values, so later changes to the argument do not affect this sticker.
     */
    public final void setMatrix(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        this.matrix.setValues(values);
        this.requestLayout();
    }

    /**
     * Returns the live matrix: changes made through it affect drawing on the next invalidate.
     */
    public final Matrix getMatrixS() {
        return this.matrix;
    }

    /**
     * Returns the shared scratch array, which the next getter call or draw overwrites. Callers
     * that keep it need their own copy.
     */
    public final float[] getStickerMatrix() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues;
    }

    /**
     * Redraws so the border and handles appear or vanish at once.
     */
    public final void setInEdit(boolean newValue) {
        this.inEdit = newValue;
        this.invalidate();
    }

    public final boolean isInEdit() {
        return this.inEdit;
    }

    public final boolean isEditEnabled() {
        return this.editEnabled;
    }

    public final void setEditEnabled(boolean editEnabled) {
        this.editEnabled = editEnabled;
        // Clearing the region stops the edit handle from catching taps, since onDraw no longer
        // refreshes it.
        if (!editEnabled) {
            this.editRegion.setEmpty();
        }
        this.invalidate();
    }

    /** The size of the area the sticker is kept in (the photo's area in the editor's preview). */
    private int containerWidth;
    private int containerHeight;

    public final int getContainerWidth() {
        return this.containerWidth;
    }

    public final void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public final int getContainerHeight() {
        return this.containerHeight;
    }

    public final void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    /** Keeps the sticker's centre inside the container's size. */
    public final void fitToContainer() {
        keepInsideBounds(this.containerWidth, this.containerHeight);
    }

    /**
     * A null listener is allowed; each callback site checks for it.
     */
    public final void setOperationListener(StickerView.OperationListener operationListener) {
        this.operationListener = operationListener;
    }



    /**
     * Density scaling: at density 2, buttonRadius becomes 24 px, so each handle is a 48 px square.
     */
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint borderPaint = new Paint();
        Paint deletePaint = new Paint();
        Paint tempPaint1 = new Paint();
        // Icon loaders are wrapped in Kotlin lazies, so no icon bitmap is built until onDraw first
        // needs it.
        this.scaleIconHolder = LazyKt.lazy(new ScaleIconFactory(context));
        this.deleteIconHolder = LazyKt.lazy(new DeleteIconFactory(context));
        this.flipIconHolder = LazyKt.lazy(new FlipIconFactory(context));
        this.editIconHolder = LazyKt.lazy(new CancelOrIconLoader(1, context));
        new FrameLayout.LayoutParams(-1, -1);

        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float displayDensity = displayMetrics.density;

        this.buttonRadius *= displayDensity;
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(-16777216);
        deletePaint.setAntiAlias(true);
        deletePaint.setColor(-16776961);
        // The border is a white, anti-aliased stroke of 1 dp with 5 dp dashes and 5 dp gaps.
        this.borderPaint.setColor(-1);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setPathEffect(new DashPathEffect(new float[]{5.0F * displayDensity, 5.0F * displayDensity}, 0.0F));
        this.borderPaint.setStrokeWidth(1.0F * displayDensity);
        tempPaint1.setColor(-16711936);
        tempPaint1.setAntiAlias(true);
        tempPaint1.setStyle(Paint.Style.FILL);
        // The edit handle is shown by default.
        this.editEnabled = true;
    }

    /**
     * Callbacks for the host. Only onTouchEvent calls them, and always on ACTION_DOWN.
     */
    public interface OperationListener {
        /**
         * Called on a delete-handle tap while in edit mode. The view does not remove itself or its
         * bitmap.
         */
        void onDeleteClicked();

        /**
         * Called on an edit-handle tap while in edit mode with editing enabled.
         */
        void onEditClicked();

        /**
         * Called with this view when its body is tapped, or when the delete handle is tapped while
         * not in edit mode.
         */
        void onStickerSelected(StickerView stickerView);
    }


}
