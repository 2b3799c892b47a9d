package com.dorvetor.videomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part, a stand-in (registered for every Robolectric run in robolectric.properties):
 * the device's media metadata. What a test gave Robolectric's retriever (addMetadata) answers
 * first; for a real file otherwise, ffprobe reads what the platform would: duration, whether it
 * has audio and video, and the video's width, height and rotation; and ffmpeg decodes the frame
 * asked for (the one at or after the time: the host's answer for every option).
 */
@Implements(MediaMetadataRetriever.class)
public class HostMediaMetadataRetriever extends ShadowMediaMetadataRetriever {
    private File file;
    private Map<Integer, String> probed;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        file = new File(path);
        probed = null;
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        super.setDataSource(context, uri);
        file = uri.getScheme() == null || uri.getScheme().equals("file") ? new File(uri.getPath()) : null;
        probed = null;
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        String value = super.extractMetadata(keyCode);
        if (value != null || file == null || !file.isFile()) {
            return value;
        }
        if (probed == null) {
            probed = probe(file);
        }
        return probed.get(keyCode);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap frame = super.getFrameAtTime(timeUs, option);
        if (frame != null || file == null || !file.isFile()) {
            return frame;
        }
        try {
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(timeUs / 1_000_000.0),
                    "-i", file.getPath(), "-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] png = process.getInputStream().readAllBytes();
            process.waitFor();
            return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
        } catch (Exception e) {
            // A file ffmpeg cannot decode has no frame on the device either.
            return null;
        }
    }

    /** The keys the platform fills for the file, from ffprobe's streams and format. */
    private static Map<Integer, String> probe(File file) {
        Map<Integer, String> keys = new HashMap<>();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:stream=codec_type,width,height:stream_side_data=rotation", "-of", "default=noprint_wrappers=1",
                    file.getPath()).redirectErrorStream(true).start();
            String codecType = null;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] entry = line.split("=", 2);
                    if (entry.length < 2) continue;
                    String value = entry[1].trim();
                    switch (entry[0]) {
                        case "codec_type":
                            codecType = value;
                            if (value.equals("audio")) keys.put(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                            if (value.equals("video") && !keys.containsKey(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)) {
                                keys.put(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                                keys.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
                            }
                            break;
                        case "width":
                            if ("video".equals(codecType)) keys.putIfAbsent(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, value);
                            break;
                        case "height":
                            if ("video".equals(codecType)) keys.putIfAbsent(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, value);
                            break;
                        case "rotation":
                            // Debian's ffprobe (5.1) gives the tag's angle, as the platform does.
                            if ("video".equals(codecType)) {
                                keys.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(Math.floorMod(Integer.parseInt(value), 360)));
                            }
                            break;
                        case "duration":
                            if (!value.equals("N/A")) {
                                keys.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(value) * 1000)));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            process.waitFor();
        } catch (Exception e) {
            // Not media ffprobe reads: the platform has no keys for it either.
            keys.clear();
        }
        return keys;
    }
}
