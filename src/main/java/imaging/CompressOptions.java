/*
 * Mutable bundle of compression settings: size limits, format, quality, output location and a
 * TileIndex.
 */
package imaging;

import android.graphics.Bitmap;

public final class CompressOptions {
    public int maxWidth;
    public int maxHeight;
    public Bitmap.CompressFormat format;
    public int quality;
    public String directory;
    public String fileName;
    public TileIndex tileGrid;
}
