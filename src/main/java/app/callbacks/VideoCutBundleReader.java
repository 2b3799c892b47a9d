package app.callbacks;

import android.os.Bundle;

import com.dorvetor.videomaker.model.DataVideoCut;

public final class VideoCutBundleReader {

    /** Reads the cut video with the class-typed getParcelable overload. */
    public static Object getCutFromBundle(Bundle bundle) {
        // This overload exists only from API 33. It returns null when the key is absent.
        return bundle.getParcelable("extra_video", DataVideoCut.class);
    }
}
