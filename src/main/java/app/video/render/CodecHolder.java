/*
 * Holds one MediaCodec reference in a final field set once by the constructor.
 */
package app.video.render;

import android.media.MediaCodec;

public final class CodecHolder {
    public final MediaCodec mediaCodec;

    public CodecHolder(MediaCodec mediaCodec) {
        this.mediaCodec = mediaCodec;
    }
}
