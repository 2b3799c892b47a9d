package com.dorvetor.videomaker;

import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's part, a stand-in (registered for every Robolectric run in robolectric.properties):
 * the device's MP4 muxer. Robolectric's MediaMuxer only copies the samples' bytes into the file;
 * this one notes the video track's width and height and the samples' times, and on stop writes a
 * real MP4 at the output path with Debian's ffmpeg: plain black frames of that size, as many as
 * the samples and as long as their times (the GL renderer and the encoder are stand-ins, see
 * HostVideoEncoder).
 */
@Implements(MediaMuxer.class)
public class HostMediaMuxer extends ShadowMediaMuxer {
    private static final Map<Long, Output> outputs = new ConcurrentHashMap<>();

    @RealObject
    private MediaMuxer realMuxer;

    /** What the file at [path] is to hold. */
    private static final class Output {
        final String path;
        int width;
        int height;
        int frames;
        long firstTimeUs;
        long lastTimeUs;

        Output(String path) {
            this.path = path;
        }
    }

    @Implementation
    @Override
    protected void __constructor__(String path, int format) throws IOException {
        super.__constructor__(path, format);
        long nativeObject = ReflectionHelpers.getField(realMuxer, "mNativeObject");
        outputs.put(nativeObject, new Output(path));
    }

    @Implementation
    protected static int nativeAddTrack(long nativeObject, String[] keys, Object[] values) {
        Output output = outputs.get(nativeObject);
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals("width")) output.width = (Integer) values[i];
            if (keys[i].equals("height")) output.height = (Integer) values[i];
        }
        return ShadowMediaMuxer.nativeAddTrack(nativeObject, keys, values);
    }

    @Implementation
    protected static void nativeWriteSampleData(long nativeObject, int trackIndex, ByteBuffer data, int offset, int size, long presentationTimeUs, int flags) {
        Output output = outputs.get(nativeObject);
        if (output.frames++ == 0) output.firstTimeUs = presentationTimeUs;
        output.lastTimeUs = presentationTimeUs;
        ShadowMediaMuxer.nativeWriteSampleData(nativeObject, trackIndex, data, offset, size, presentationTimeUs, flags);
    }

    @Implementation
    protected static void nativeStop(long nativeObject) {
        ShadowMediaMuxer.nativeStop(nativeObject);
        Output output = outputs.remove(nativeObject);
        // The frame rate the times give (the last frame lasts as long as the others), else 25.
        long span = output.lastTimeUs - output.firstTimeUs;
        String rate = output.frames > 1 && span > 0 ? (output.frames - 1) * 1_000_000L + "/" + span : "25";
        try {
            Process process = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi",
                    "-i", "color=c=black:s=" + output.width + "x" + output.height + ":r=" + rate,
                    "-frames:v", String.valueOf(Math.max(output.frames, 1)), "-c:v", "libx264", "-preset", "ultrafast",
                    "-pix_fmt", "yuv420p", "-f", "mp4", output.path).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) out.append(line).append('\n');
            }
            if (process.waitFor() != 0) throw new IllegalStateException("ffmpeg could not write " + output.path + ": " + out);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("ffmpeg could not write " + output.path, e);
        }
    }
}
