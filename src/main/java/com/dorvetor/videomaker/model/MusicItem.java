/*
 * Models one soundtrack choice for a video: its online URL and/or local path, its full length, the
 * trimmed start and end within it, a download state and a selection flag. Companion.createDefault
 * builds the bundled default track from the app's Audio folder and reads its length from the file;
 * the static createDefault forwards to it. writeToParcel flattens an item and Creator rebuilds it
 * in the same field order. Identity rests on urlOnline and path alone, so trim, name and state can
 * change without affecting equality.
 */
package com.dorvetor.videomaker.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.media.MediaFiles;
import app.media.MiscUtils;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.app.MyApp;

import download.DownloadState;

import java.io.File;

import app.video.render.PathUtils;

public final class MusicItem implements Parcelable {

    public static final Companion Companion = new Companion();

    /** Companion.createDefault under its other first-commit form, which the slideshow editor calls. */
    public static MusicItem createDefault() {
        return MusicItem.Companion.createDefault();
    }

    private final String urlOnline;
    private String path;
    private String name;
    private long duration;
    /**
     * Trim bounds use the same unit as duration, which is milliseconds when createDefault fills it
     * from retriever metadata; resetTrim sets them to 0 and duration.
     */
    private long audioStartTime;
    private long audioEndTime;
    private DownloadState state;
    /**
     * String resource id that getDisplayName uses for non-local items; 0 means fall back to name.
     */
    private int localizedId;
    private boolean isSelected;

    public MusicItem() {
        // Empty strings, zero times and DOWNLOADED state; createDefault starts from this and fills
        // in the rest.
        this("", "", "", 0, 0, 0, DownloadState.DOWNLOADED, 0, false);
    }

    /**
     * Each set bit of {@code defaults} replaces the matching argument with its default value.
     */
    public MusicItem(String urlOnline, String path, String name, long duration, long audioEndTime, int localizedId,
            int defaults) {
        // Bits: 1 urlOnline, 2 path, 4 name, 8 duration, 0x20 audioEndTime, 0x40 state, 0x80
        // localizedId. For example, defaults = 0x41 gives an empty urlOnline and DOWNLOADED state
        // and keeps the other arguments. Without bit 0x40 the state is null, and whatever the
        // mask, audioStartTime is 0 and isSelected is false.
        this((defaults & 1) != 0 ? "" : urlOnline, (defaults & 2) != 0 ? "" : path, (defaults & 4) != 0 ? "" : name,
                (defaults & 8) != 0 ? 0 : duration, 0, (defaults & 0x20) != 0 ? 0 : audioEndTime,
                (defaults & 0x40) != 0 ? DownloadState.DOWNLOADED : null, (defaults & 0x80) != 0 ? 0 : localizedId,
                false);
    }

    public MusicItem(String urlOnline, String path, String name, long duration, long audioStartTime, long audioEndTime,
            DownloadState state, int localizedId, boolean isSelected) {
        this.urlOnline = urlOnline;
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.audioStartTime = audioStartTime;
        this.audioEndTime = audioEndTime;
        this.state = state;
        this.localizedId = localizedId;
        this.isSelected = isSelected;
    }

    @NonNull
    public static final Parcelable.Creator<MusicItem> CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(urlOnline);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(duration);
        dest.writeLong(audioStartTime);
        dest.writeLong(audioEndTime);
        // The state is stored by enum name so Creator can restore it with valueOf; the boolean
        // goes as int 1 or 0 because it is read back that way.
        dest.writeString(state.name());
        dest.writeInt(localizedId);
        dest.writeInt(isSelected ? 1 : 0);
    }

    public long getAudioEndTime() {
        return audioEndTime;
    }

    public long getAudioStartTime() {
        return audioStartTime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Length of the trimmed section, for example start 5000 and end 20000 give 15000.
     */
    public long getClipDuration() {
        return audioEndTime - audioStartTime;
    }

    public String getFormattedDuration() {
        return MiscUtils.formatDuration(duration);
    }

    public int getLocalizedId() {
        return localizedId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName(@NonNull Context context) {
        String text;
        // Local items show the generic default-music label; others prefer the localized resource
        // and fall back to the stored name.
        if (isLocalFile()) {
            text = context.getString(R.string.default_music_name);
        } else {
            text = localizedId != 0 ? context.getString(localizedId) : name;
        }
        return text;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; setPath changes path, so an item's hash
        // changes with it.
        int result = urlOnline.hashCode();
        result = 31 * result + path.hashCode();
        return result;
    }

    public String getPath() {
        return path;
    }

    public DownloadState getState() {
        return state;
    }

    public String getUrlOnline() {
        return urlOnline;
    }

    public boolean isLocalFile() {
        String pathName = "/Audio";
        // Recomputes the app's Audio folder under filesDir on every call and creates it if
        // missing.
        @SuppressLint("SdCardPath") String path = PathUtils.join(MyApp.Companion.getAppContext().getFilesDir(), pathName);
        File cache = new File(path);
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }

        path = cache.getAbsolutePath();
        // Local means no URL and a path equal to <Audio folder>/<name>.mp3; the createDefault
        // item, named Default with path .../Audio/Default.mp3, therefore counts as local.
        String pathFile = path + "/" + name + ".mp3";
        return urlOnline.length() == 0 && pathFile.equals(this.path);
    }

    public boolean isSilent() {
        return urlOnline.equals("silent") && name.equals("silent");
    }

    public boolean isTrimmed() {
        // Untrimmed means start 0 and end at duration; with duration 30000, an end of 25000 makes
        // this true.
        return audioStartTime != 0 || audioEndTime != duration;
    }

    public void resetTrim() {
        audioStartTime = 0;
        audioEndTime = duration;
    }

    /**
     * Readies a newly picked item for playback: it starts untrimmed, over its whole duration.
     */
    public void prepare() {
        resetTrim();
    }

    public void setAudioEndTime(long audioEndTime) {
        this.audioEndTime = audioEndTime;
    }

    public void setAudioStartTime(long audioStartTime) {
        this.audioStartTime = audioStartTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public void setState(@NonNull DownloadState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        boolean equals = false;
        if (other instanceof MusicItem) {
            equals = urlOnline.equals(((MusicItem) other).urlOnline) &&
                    path.equals(((MusicItem) other).path);
        }
        return equals;
    }

    @NonNull
    @Override
    public String toString() {
        return "Music model path = " + path +
                "; name = " + name +
                "; duration = " + duration +
                "; audioStartTime = " + audioStartTime +
                "; audioEndTime = " + audioEndTime;
    }

    public static final class Companion {

        @NonNull
        public static MusicItem createDefault() {
            @SuppressLint("SdCardPath") String path = PathUtils.join(MyApp.Companion.getAppContext().getFilesDir(), "/Audio");
            File cache = new File(path);
            if (!cache.exists()) {
                //noinspection ResultOfMethodCallIgnored
                cache.mkdirs();
            }
            path = cache.getAbsolutePath();

            final File file = new File(path, "Default.mp3");
            // MediaFiles.copyAssetsDefaultMusic is called only when Default.mp3 is absent, so
            // later calls reuse the existing file.
            if (!file.exists()) {
                MediaFiles.copyAssetsDefaultMusic();
            }

            String url = file.getAbsolutePath();
            long duration = 0;

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(url);
            // Duration metadata comes back as a millisecond string, or null when the file has
            // none.
            String data = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            if (data != null) {
                try {
                    // A missing or unparsable value leaves duration at 0, giving a zero-length
                    // item.
                    duration = Long.parseLong(data);
                } catch (Exception ignored) {
                }
            }

            MusicItem music = new MusicItem();
            // End equals duration, so the new item reports isTrimmed false.
            music.setAudioStartTime(0);
            music.setAudioEndTime(duration);
            music.setDuration(duration);
            music.setPath(url);
            music.setName("Default");
            return music;
        }
    }

    public static final class Creator implements Parcelable.Creator<MusicItem> {
        @NonNull
        @Override
        public MusicItem createFromParcel(@NonNull Parcel in) {
            // Arguments are read in the exact order writeToParcel wrote them and are evaluated
            // left to right; reordering either side shifts every later field.
            return new MusicItem(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(),
                    in.readLong(), DownloadState.valueOf(in.readString()), in.readInt(), in.readInt() != 0);
        }

        @NonNull
        @Override
        public MusicItem[] newArray(int size) {
            return new MusicItem[size];
        }
    }
}
