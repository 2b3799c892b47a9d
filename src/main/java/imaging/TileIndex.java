/*
 * Identifies a tile by x, y and zoom, with value equality over all three fields and a hash that
 * matches it.
 */
package imaging;

public final class TileIndex {
    public int tileX;
    public int tileY;
    public int zoom;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TileIndex.class != obj.getClass()) {
            return false;
        }
        TileIndex tileIndex = (TileIndex) obj;
        return this.tileX == tileIndex.tileX && this.tileY == tileIndex.tileY && this.zoom == tileIndex.zoom;
    }

    @Override
    public final int hashCode() {
        // Example: tileX 1, tileY 2 and zoom 3 give (1 * 31 + 2) * 31 + 3 = 1026, and equal
        // indexes always hash alike.
        return (((this.tileX * 31) + this.tileY) * 31) + this.zoom;
    }
}
