package model

import android.graphics.Bitmap

/**
 * One filter of the image editor's Filter tab, as filters.json lists it: [path] is the asset path
 * of its lookup PNG, or two colours "light;dark" for a duotone filter.
 */
class FilterParam(val id: String = "", val name: String = "", val path: String = "") {
    /** The picture its thumbnail is drawn from (the filter is applied when the thumbnail loads). */
    @Transient
    var bitmapSource: Bitmap? = null

    fun generateBitmap(sourceBitmap: Bitmap) {
        bitmapSource = sourceBitmap
    }
}
