/*
 * Adapts a two-argument function returning a Number into a Comparator. LoadImageCoroutine sorts
 * its albums with it wrapped around AlbumNameComparator.
 */
package app.audio;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class PhotoAlbumComparator implements Comparator {
    public final Function2 function;

    public PhotoAlbumComparator(AlbumNameComparator albumNameComparator) {
        this.function = albumNameComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
