/*
 * Mutable holder pairing a source rectangle and a target rectangle with horizontal and vertical
 * scale factors.
 */
package imaging;

import android.graphics.RectF;

public final class CropArea {
    public RectF sourceRect;
    public RectF targetRect;
    public float scaleX;
    public float scaleY;
}
