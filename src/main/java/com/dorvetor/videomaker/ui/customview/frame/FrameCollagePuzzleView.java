/*
 * Shows a frame collage as a custom View, with each cell's bitmap drawn through its own
 * ImagePlacement matrix. setFrameCollage rebuilds the placement list from a FrameCollageState and
 * lays each placement out against the current view size. onSizeChanged lays them out again
 * whenever the size changes, so a collage set before the first layout, while width and height are
 * still 0, is corrected once the view is measured. draw paints the placements in list order, so
 * later cells cover earlier ones where they overlap. The nested FrameCollagePuzzleData is a value
 * holder whose parallel lists FrameCollageRenderer reads by index.
 */
package com.dorvetor.videomaker.ui.customview.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import app.collage.FrameCollageState;
import app.collage.ImagePlacement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FrameCollagePuzzleView extends View {
    /**
     * Holds the ImagePlacement objects of the shown collage; this same list is cleared and
     * refilled, never replaced.
     */
    public final ArrayList items;

    public FrameCollagePuzzleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        // The placements are painted after super.draw, so they sit above the background and
        // everything else the view draws.
        super.draw(canvas);
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ImagePlacement imagePlacement = (ImagePlacement) it.next();
            Bitmap bitmap = imagePlacement.bitmap;
            // Cells without a bitmap are skipped but keep their place in the list.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, imagePlacement.matrix, null);
            }
        }
    }

    public final void setFrameCollage(FrameCollageState frameCollageSelected) {
        ImagePlacement imagePlacement;
        ArrayList arrayList = this.items;
        // Placements of the previous collage are dropped before the new ones are built.
        arrayList.clear();
        // Each Triple holds the cell's PathData, its Bitmap and its Size, in that order.
        for (Triple frameCollageCell : frameCollageSelected.listImage) {
            PathData pathData = (PathData) frameCollageCell.getFirst();
            imagePlacement = new ImagePlacement(pathData.imageUrl, (Bitmap) frameCollageCell.getSecond(), pathData.position, frameCollageSelected.parentWidth, frameCollageSelected.parentHeight, (Size) frameCollageCell.getThird());
            // Uses the current size, which is 0 before the first layout; onSizeChanged then lays
            // the placement out again.
            imagePlacement.layout(getWidth(), getHeight());
            arrayList.add(imagePlacement);
        }
        invalidate();
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((ImagePlacement) it.next()).layout(width, height);
        }
    }

    public FrameCollagePuzzleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.items = new ArrayList();
    }

    /**
     * Equality and hash cover all five fields, with the lists compared element by element through
     * their own equals.
     */
    public static final class FrameCollagePuzzleData {
        public List<RectF> bitmapSizeDisplayList;
        public List<Matrix> matrixList;
        public int parentHeight;
        public List<PathData> pathDataList;
        public int parentWidth;

        // Always throws a NullPointerException.
        public FrameCollagePuzzleData() {
            throw null;
        }

        public FrameCollagePuzzleData(int i) {
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FrameCollagePuzzleData)) {
                return false;
            }
            FrameCollagePuzzleData frameCollagePuzzleData = (FrameCollagePuzzleData) obj;
            int otherParentWidth = frameCollagePuzzleData.parentWidth;
            if (this.parentWidth != otherParentWidth) {
                return false;
            }
            if (this.parentHeight != frameCollagePuzzleData.parentHeight) {
                return false;
            }
            if (!Intrinsics.areEqual(this.matrixList, frameCollagePuzzleData.matrixList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pathDataList, frameCollagePuzzleData.pathDataList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bitmapSizeDisplayList, frameCollagePuzzleData.bitmapSizeDisplayList)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the fields with multiplier 31 in the order width, height, matrices, paths,
         * sizes; for parentWidth 2 and parentHeight 3 the first step gives (2 * 31 + 3) * 31 =
         * 2015.
         */
        public final int hashCode() {
            int sizeHash = (this.parentWidth * 31 + this.parentHeight) * 31;
            int matrixHash = (this.matrixList.hashCode() + sizeHash) * 31;
            int pathDataHash = (this.pathDataList.hashCode() + matrixHash) * 31;
            return this.bitmapSizeDisplayList.hashCode() + pathDataHash;
        }

        public final String toString() {
            return "FrameCollagePuzzleData(parentWidth=" + this.parentWidth + ", parentHeight=" + this.parentHeight + ", matrixList=" + this.matrixList + ", pathDataList=" + this.pathDataList + ", bitmapSizeDisplayList=" + this.bitmapSizeDisplayList + ")";
        }
    }
}
