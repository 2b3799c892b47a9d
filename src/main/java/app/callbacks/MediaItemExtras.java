/*
 * Reads the extra_audio entry as a MediaItem; this typed getParcelable overload requires API level
 * 33.
 */
package app.callbacks;

import android.os.Bundle;

import com.dorvetor.videomaker.model.MediaItem;

public final class MediaItemExtras {
    public static Object readExtraAudio(Bundle bundle) {
        return bundle.getParcelable("extra_audio", MediaItem.class);
    }
}
