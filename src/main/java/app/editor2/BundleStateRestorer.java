/*
 * Rebuilds an ExoPlayer TrackSelectionOverride from a Bundle. Key 0 holds the TrackGroup's own
 * bundle and key 1 holds the selected track indices. The class also serves as a PRDownloader pause
 * listener that does nothing.
 */
package app.editor2;

import android.os.Bundle;

import com.downloader.OnPauseListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

public final class BundleStateRestorer implements Bundleable.Creator, OnPauseListener {
    public BundleStateRestorer() {
    }

    @Override
    public Bundleable fromBundle(Bundle arg) {
        Bundle bundle = arg.getBundle(Util.intToStringMaxRadix(0));
        // getClass() throws a NullPointerException when the entry is absent, so a malformed bundle
        // fails here.
        bundle.getClass();
        TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.fromBundle(bundle);
        int[] ids = arg.getIntArray(Util.intToStringMaxRadix(1));
        ids.getClass();
        // An empty index array gives an immutable empty list; otherwise Ints.asList wraps the
        // array as a fixed-size list.
        List<Integer> ints = ids.length == 0
                ? Collections.emptyList()
                : Ints.asList(ids);

        return new TrackSelectionOverride(trackGroup, ints);
    }

    @Override
    public void onPause() {
    }
}
