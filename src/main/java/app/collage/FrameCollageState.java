/*
 * Holds a collage layout as four final fields: canvas width and height, a list of part paths, and
 * a list of path, bitmap and size triples. Equality and hashing use all four fields, and a bitmask
 * constructor fills in defaults.
 */
package app.collage;

import android.graphics.Bitmap;
import android.util.Size;

import com.dorvetor.videomaker.ui.customview.frame.PathData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

public final class FrameCollageState {
    public final List<Triple<PathData, Bitmap, Size>> listImage;
    public final List<PathData> listPartImage;
    public final int parentHeight;
    public final int parentWidth;

    /**
     * Passing 15 sets every default bit, giving a 2000 by 2000 state with two new empty lists; the
     * null list argument is replaced because bit 4 is set.
     */
    public FrameCollageState() {
        this(null, 15);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameCollageState)) {
            return false;
        }
        FrameCollageState frameCollageState = (FrameCollageState) obj;
        if (this.parentWidth != frameCollageState.parentWidth) {
            return false;
        }
        if (this.parentHeight != frameCollageState.parentHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listPartImage, frameCollageState.listPartImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listImage, frameCollageState.listImage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds width, height, part list and image list in that order with multiplier 31, using
        // the same fields that equals compares.
        return this.listImage.hashCode() + ((this.listPartImage.hashCode() + (((this.parentWidth * 31) + this.parentHeight) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "FrameCollageSelected(parentWidth=" + this.parentWidth + ", parentHeight=" + this.parentHeight + ", listPartImage=" + this.listPartImage + ", listImage=" + this.listImage + ')';
    }

    // Bits of i pick defaults: 1 width, 2 height, 4 part list, 8 image list
    public FrameCollageState(ArrayList list, int i) {
        // Height becomes 2000 only when bit 2 is set and stays 0 otherwise.
        int i2 = 0;
        if ((i & 2) != 0) {
            i2 = 2000;
        }
        if ((i & 4) != 0) {
            list = new ArrayList<>();
        }
        ArrayList<Triple<PathData, Bitmap, Size>> list2;
        if ((i & 8) != 0) {
            list2 = new ArrayList<>();
        } else {
            list2 = null;
        }
        // These checks run after defaults are applied, so a null list gets through only when its
        // default bit has already replaced it.
        Intrinsics.checkNotNullParameter(list, "listPartImage");
        Intrinsics.checkNotNullParameter(list2, "listImage");
        this.parentWidth = (i & 1) != 0 ? 2000 : 0;
        this.parentHeight = i2;
        this.listPartImage = list;
        this.listImage = list2;
    }
}
