/*
 * Orders two image albums by name, ignoring case, and returns the String.compareTo result boxed as
 * an Integer.
 */
package app.audio;

import com.dorvetor.videomaker.model.ImageAlbum;

import java.util.Locale;

import kotlin.jvm.functions.Function2;

public final class AlbumNameComparator implements Function2 {
    @Override
    public final Object invoke(Object a, Object b) {
        ImageAlbum firstAlbum = (ImageAlbum) a;
        ImageAlbum secondAlbum = (ImageAlbum) b;
        String firstRawName = firstAlbum.getName();
        // Locale.ROOT keeps lowercasing the same whatever the device language is.
        Locale locale = Locale.ROOT;
        String firstName = firstRawName.toLowerCase(locale);
        String secondName = secondAlbum.getName().toLowerCase(locale);
        return firstName.compareTo(secondName);
    }
}
