/*
 * Orders two VideoAlbum objects by name, ignoring case. Both names are lower-cased with
 * Locale.ROOT, so the result does not depend on the device locale, and then compared character by
 * character. For example, Beach against apple gives 1. A null album or name throws.
 */
package app.audio;

import com.dorvetor.videomaker.model.VideoAlbum;

import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAlbumNameComparator implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VideoAlbum videoAlbum = (VideoAlbum) obj;
        VideoAlbum videoAlbum2 = (VideoAlbum) obj2;
        String lowerCase = videoAlbum.getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = videoAlbum2.getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return Integer.valueOf(lowerCase.compareTo(lowerCase2));
    }
}
