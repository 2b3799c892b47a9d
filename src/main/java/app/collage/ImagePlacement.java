/*
 * Builds a Matrix that scales a bitmap to fit a view and then moves it to one of eight named
 * anchor positions, offset by the padding insets. layout rewrites the matrix on each call from the
 * source size, the target size, the bitmap width and the position string. The padding starts as an
 * empty RectF, so all insets are zero unless it is changed elsewhere.
 */
package app.collage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePlacement {
    public final Bitmap bitmap;
    public final String label;
    public final Matrix matrix;
    public final RectF padding;
    public final String position;
    public final Size size;
    public final int sourceHeight;
    public final int sourceWidth;

    public ImagePlacement(String str, Bitmap bitmap2, String str2, int i, int i2, Size size2) {
        this.label = str;
        this.bitmap = bitmap2;
        this.position = str2;
        this.sourceWidth = i;
        this.sourceHeight = i2;
        this.size = size2;
        this.matrix = new Matrix();
        this.padding = new RectF();
    }

    /**
     * i and i2 are the view width and height; the matrix changes only when every size involved is
     * non-zero, so a bad call leaves the previous matrix as it was.
     */
    public final void layout(int i, int i2) {
        RectF rectF = this.padding;
        // Returning here also prevents division by zero in the scale ratios below.
        if (this.sourceWidth == 0 || this.sourceHeight == 0 || i == 0 || i2 == 0) {
            return;
        }
        int i3 = 0;
        int width = this.size != null ? this.size.getWidth() : 0;
        Size size2 = this.size;
        if (size2 != null) {
            i3 = size2.getHeight();
        }
        if (width == 0 || i3 == 0) {
            return;
        }
        // f2 is the smaller of the two axis ratios, which fits the source inside the view: for a
        // 1000x500 source in a 500x500 view, the ratios are 0.5 and 1.0, so f2 is 0.5.
        float f = (float) i;
        float f2 = f / ((float) this.sourceWidth);
        float f3 = (float) i2;
        float f4 = f3 / ((float) this.sourceHeight);
        if (f2 > f4) {
            f2 = f4;
        }
        // Ratio of the target width to the bitmap's real width; without a bitmap it becomes
        // width/width, which is 1. Example: target width 200 and bitmap width 400 give 0.5.
        float f5 = ((float) width) / ((float) (this.bitmap != null ? this.bitmap.getWidth() : width));
        // The reset stops scales from earlier calls from piling up. The two postScale calls
        // multiply together, so 0.5 and 0.5 give 0.25 overall.
        this.matrix.reset();
        Matrix matrix2 = this.matrix;
        matrix2.postScale(f5, f5);
        this.matrix.postScale(f2, f2);
        Matrix matrix3 = this.matrix;
        Intrinsics.checkNotNullParameter(matrix3, "matrix");
        // Bounds of the bitmap mapped through the scale matrix
        RectF image;
        // Maps the corners (0,0) and (width,height) through the matrix to get the drawn bounds;
        // with scale 0.25, a 400x300 bitmap becomes 100x75.
        if (this.bitmap != null) {
            float[] values = new float[9];
            matrix3.getValues(values);
            float scaleX = values[0];
            float left = values[1] * 0.0f + scaleX * 0.0f + values[2];
            float skewY = values[3] * 0.0f;
            float top = values[4] * 0.0f + skewY + values[5];
            float scaledWidth = scaleX * this.bitmap.getWidth();
            float right = values[1] * this.bitmap.getHeight() + scaledWidth + values[2];
            float skewedWidth = values[3] * this.bitmap.getWidth();
            float bottom = values[4] * this.bitmap.getHeight() + skewedWidth + values[5];
            image = new RectF();
            image.left = left;
            image.top = top;
            image.right = right;
            image.bottom = bottom;
        } else {
            image = new RectF();
        }
        float width2 = image.width();
        float height = image.height();
        // A null position returns after scaling, so the image stays at the origin.
        String str = this.position;
        if (str == null) {
            return;
        }
        // The switch tests hashCode first and then confirms with equals; a string that matches no
        // case also leaves only the scaling.
        int hashCode = str.hashCode();
        if (hashCode != -1946052316) {
            if (hashCode != -878667949) {
                if (hashCode != -771988248) {
                    if (hashCode != -513293092) {
                        if (hashCode != -505828575) {
                            if (hashCode != 913678157) {
                                if (hashCode != 1386041535) {
                                    if (hashCode != 1498935195) {
                                        return;
                                    }
                                    if (str.equals("POSITION_CENTER_LEFT")) {
                                        this.matrix.postTranslate(rectF.left * f2, (f3 - height) / 2.0f);
                                        return;
                                    }
                                    return;
                                } else if (str.equals("POSITION_CENTER_BOTTOM")) {
                                    // Centred horizontally and placed on the bottom edge less the
                                    // bottom inset: in the 500-wide view, a 100x75 image gets x =
                                    // (500-100)/2 = 200 and y = 425 minus the scaled bottom inset.
                                    this.matrix.postTranslate((f - width2) / 2.0f, (f3 - height) - (rectF.bottom * f2));
                                    return;
                                } else {
                                    return;
                                }
                            } else if (str.equals("POSITION_LEFT_BOTTOM")) {
                                this.matrix.postTranslate(rectF.left * f2, (f3 - height) - (rectF.bottom * f2));
                                return;
                            } else {
                                return;
                            }
                        } else if (str.equals("POSITION_CENTER_TOP")) {
                            this.matrix.postTranslate((f - width2) / 2.0f, rectF.top * f2);
                            return;
                        } else {
                            return;
                        }
                    } else if (str.equals("POSITION_RIGHT_TOP")) {
                        this.matrix.postTranslate((f - width2) - (rectF.right * f2), rectF.top * f2);
                        return;
                    } else {
                        return;
                    }
                } else if (str.equals("POSITION_CENTER_RIGHT")) {
                    this.matrix.postTranslate((f - width2) - (rectF.right * f2), (f3 - height) / 2.0f);
                    return;
                } else {
                    return;
                }
            } else if (str.equals("POSITION_LEFT_TOP")) {
                this.matrix.postTranslate(rectF.left * f2, rectF.top * f2);
                return;
            } else {
                return;
            }
        } else if (str.equals("POSITION_RIGHT_BOTTOM")) {
            this.matrix.postTranslate((f - width2) - (rectF.right * f2), (f3 - height) - (rectF.bottom * f2));
        }
    }
}
