/*
 * Reads the MusicItem stored under the extra_music key of a bundle, using the typed getParcelable
 * call.
 */
package app.callbacks;

import android.os.Bundle;

import com.dorvetor.videomaker.model.MusicItem;

public final class MusicItemExtras {
    public static Object getMusicItem(Bundle bundle) {
        return bundle.getParcelable("extra_music", MusicItem.class);
    }
}
