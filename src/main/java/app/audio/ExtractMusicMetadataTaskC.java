/*
 * Reads the duration of the media file at outputPath, builds a MusicItem that spans the whole file
 * and hands it to the callback. The retriever is released in a finally block even when opening the
 * file fails; in that case the exception propagates and the callback is not called.
 */
package app.audio;

import android.media.MediaMetadataRetriever;

import com.dorvetor.videomaker.model.MusicItem;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.File;

public final class ExtractMusicMetadataTaskC implements Function0 {

    public final String outputPath;
    public final Function1 successCallback;

    public ExtractMusicMetadataTaskC(String outputPath, Function1 successCallback) {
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
            extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
            }
        }
        // A missing or non-numeric duration becomes 0; for example "183000" gives an item from 0
        // to 183000 ms with duration 183000.
        long duration = 0;
        if (extractMetadata != null) {
            try {
                duration = Long.parseLong(extractMetadata);
            } catch (Exception e) {
                duration = 0L;
            }
        }
        MusicItem musicItem = new MusicItem(null, null, null, 0L, 0L, 0, 511);
        musicItem.setAudioStartTime(0L);
        musicItem.setAudioEndTime(duration);
        musicItem.setDuration(duration);
        musicItem.setPath(str);
        // The name is the file name without extension, so /music/song.mp3 becomes song.
        musicItem.setName(FilesKt.getNameWithoutExtension(new File(str)));
        callback.invoke(musicItem);
        return Unit.INSTANCE;
    }
}
