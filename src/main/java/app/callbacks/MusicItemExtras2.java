/*
 * Reads the MusicItem parcelable stored under "extra_music" in an intent, returning null when the
 * extra is absent.
 */
package app.callbacks;

import android.content.Intent;

import com.dorvetor.videomaker.model.MusicItem;

public final class MusicItemExtras2 {
    public static Object getMusicItemExtra(Intent intent) {
        // This class-typed overload of getParcelableExtra exists from Android API level 33.
        return intent.getParcelableExtra("extra_music", MusicItem.class);
    }
}
