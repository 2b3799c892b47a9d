/*
 * Returns the VideoItem stored under extra_video as an Object, or null when the key has no value.
 */
package app.callbacks;

import android.os.Bundle;

import com.dorvetor.videomaker.model.VideoItem;

public final class VideoItemBundleReader {

    public static Object extractVideoItem(Bundle bundle) {
        return bundle.getParcelable("extra_video", VideoItem.class);
    }
}
