/*
 * Returns a new, unconfigured AudioTrack.Builder for the caller to set up.
 */
package app.media;

import android.media.AudioTrack;

public final class AudioTrackBuilderKt {
    public static AudioTrack.Builder createAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

}
