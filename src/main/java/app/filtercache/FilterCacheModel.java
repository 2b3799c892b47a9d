/*
 * Describes one filter preview request by a path, a name and a size string plus the source bitmap.
 * Equality and hashing use only the three strings, and they serve as the Glide cache key.
 */
package app.filtercache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class FilterCacheModel {

    public String path;

    public String name;

    /**
     * Read by FilterCacheFetcher either as two numbers joined by ";" for a duotone filter or as
     * the asset path of a lookup image.
     */
    public String size;

    public Bitmap bitmap;

    @Override
    public final boolean equals(Object obj) {
        FilterCacheModel filterCacheModel = obj instanceof FilterCacheModel ? (FilterCacheModel) obj : null;

        if (filterCacheModel == null) {
            return false;
        }

        return Intrinsics.areEqual(FilterCacheModel.class, FilterCacheModel.class) && Intrinsics.areEqual(filterCacheModel.path, this.path) && Intrinsics.areEqual(filterCacheModel.name, this.name) && Intrinsics.areEqual(filterCacheModel.size, this.size);
    }

    @Override
    public final int hashCode() {
        // Other paths hash as the absolute value of the sum of the three strings' hashes, with the
        // sum wrapping in int arithmetic; path, name and size must all be non-null here.
        String str = this.path;

        // The default thumbnail gets a random hash so it is never served from cache
        return TextUtils.equals(str, "file:///android_asset/thumb_filter.jpg") ?
                Random.Default.nextInt(Integer.MIN_VALUE, Integer.MAX_VALUE)
                : Math.abs(str.hashCode() + this.name.hashCode() + this.size.hashCode());
    }
}
