package app.filtercache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import yg.j_2;

/**
 * Model for filter previews. Equality uses path, name and size, and ignores bitmap.
 */
public final class FilterCacheModel {

    public String path;

    public String name;

    public String size;

    public Bitmap bitmap;

    @Override
    public final boolean equals(Object obj) {
        FilterCacheModel filterCacheModel = obj instanceof FilterCacheModel ? (FilterCacheModel) obj : null;

        if (filterCacheModel == null) {
            return false;
        }

        return j_2.a(FilterCacheModel.class, FilterCacheModel.class) && j_2.a(filterCacheModel.path, this.path) && j_2.a(filterCacheModel.name, this.name) && j_2.a(filterCacheModel.size, this.size);
    }

    @Override
    public final int hashCode() {
        // Apart from the default thumbnail path, path, name and size must all be non-null or
        // hashing throws.
        String str = this.path;

        // The default thumbnail gets a random hash so it is never served from cache
        return TextUtils.equals(str, "file:///android_asset/thumb_filter.jpg") ?
                ah.c_2.d.c(Integer.MIN_VALUE, Integer.MAX_VALUE)
                : Math.abs(str.hashCode() + this.name.hashCode() + this.size.hashCode());
    }
}
