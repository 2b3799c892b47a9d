/*
 * Reads metadata key 9 of the media file at outputPath as a duration, builds a MusicItem that
 * spans the whole file and hands it to the callback. The retriever is released in a finally block
 * even when opening the file fails; in that case the exception propagates and the callback is not
 * called.
 */
package app.audio;

import android.media.MediaMetadataRetriever;

import app.callbacks.SpeedVideoOrMusicHandler;
import com.dorvetor.videomaker.model.MusicItem;
import core.Unit;
import files.FileNames;
import functions.Function0;
import functions.Function1;

import java.io.File;

public final class ExtractMusicMetadataTaskB implements Function0 {

    public final String outputPath;
    public final Function1 successCallback;

    public ExtractMusicMetadataTaskB(String outputPath, SpeedVideoOrMusicHandler successCallback) {
        this.outputPath = outputPath;
        this.successCallback = successCallback;
    }

    @Override
    public final Object invoke() {
        String str = this.outputPath;
        Function1 callback = this.successCallback;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        String extractMetadata;
        try {
            mediaMetadataRetriever.setDataSource(str);
            extractMetadata = mediaMetadataRetriever.extractMetadata(9);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        // A missing or non-numeric value becomes 0; for example "183000" gives an item from 0 to
        // 183000 with duration 183000.
        long duration = 0;
        if (extractMetadata != null) {
            try {
                duration = Long.parseLong(extractMetadata);
            } catch (Exception e) {
                duration = 0L;
            }
        }
        MusicItem musicItem = new MusicItem(null, null, null, 0L, 0L, 0, 511);
        // Start at 0 and end equal to the parsed value make the item cover the whole file.
        musicItem.setAudioStartTime(0L);
        musicItem.setAudioEndTime(duration);
        musicItem.setDuration(duration);
        musicItem.setPath(str);
        musicItem.setName(FileNames.nameOf(new File(str)));
        callback.invoke(musicItem);
        return Unit.INSTANCE;
    }
}
