/*
 * Parcelable media file record holding a title, path, duration, modification time and selection
 * flag. The main constructor requires a non-null title and path. A second constructor takes a bit
 * mask that replaces chosen arguments with defaults. The record can be turned into a VideoItem
 * with the same five values, and every field, the mutable ones included, takes part in equality
 * and hash.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem implements Parcelable {
    public static final Parcelable.Creator<MediaItem> CREATOR = new Creator();

    private long dateModified;

    private long duration;

    private boolean isSelected;

    private String path;

    private String title;

    public static final class Creator implements Parcelable.Creator<MediaItem> {
        public MediaItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            String path = parcel.readString();
            long duration = parcel.readLong();
            long dateModified = parcel.readLong();
            // The flag is sent as an int, where nonzero means selected. The values are then passed
            // in the constructor's order, which differs from the parcel order of title, path,
            // duration, time and flag.
            boolean isSelected = parcel.readInt() != 0;
            return new MediaItem(duration, dateModified, title, path, isSelected);
        }

        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    }

    public MediaItem() {
        // Mask 31 has bits 1, 2, 4 and 8 set, so title and path become empty strings and duration
        // and dateModified become 0. Bit 16 is not tested.
        this(31, 0L, 0L, null, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) other;
        if (!Intrinsics.areEqual(this.title, mediaItem.title) || !Intrinsics.areEqual(this.path, mediaItem.path) || this.duration != mediaItem.duration || this.dateModified != mediaItem.dateModified || this.isSelected != mediaItem.isSelected) {
            return false;
        }
        return true;
    }

    public final long getDateModified() {
        return this.dateModified;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // Chains title, path, duration, dateModified and isSelected with multiplier 31, in that
        // order.
        int hashCode = ((this.title.hashCode() * 31) + this.path.hashCode()) * 31;
        return ((((hashCode + Long.hashCode(this.duration)) * 31) + Long.hashCode(this.dateModified)) * 31) + Boolean.hashCode(this.isSelected);
    }

    public final boolean isMp3() {
        // Case-insensitive suffix test, so both song.mp3 and SONG.MP3 count as MP3 files.
        return StringsKt.endsWith(this.path, ".mp3", true);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passes the five values in the same order as this class's main constructor takes them.
     */
    public final VideoItem toVideoItem() {
        return new VideoItem(this.duration, this.dateModified, this.title, this.path, this.isSelected);
    }

    public String toString() {
        return new StringBuilder("MediaItem(title=").append(this.title).append(", path=").append(this.path).append(", duration=").append(this.duration).append(", dateModified=").append(this.dateModified).append(", isSelected=").append(this.isSelected).append(")").toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeLong(this.duration);
        dest.writeLong(this.dateModified);
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    // Each set bit of defaults replaces the matching argument with its default value.
    public MediaItem(int defaults, long duration, long dateModified, String title, String path) {
        // For example, defaults 6 (bits 2 and 4) keeps title and dateModified but sets path to an
        // empty string and duration to 0; isSelected is always false. A string whose bit is clear
        // and whose value is null still fails the main constructor's null check.
        this((defaults & 4) != 0 ? 0L : duration, (defaults & 8) != 0 ? 0L : dateModified, (defaults & 1) != 0 ? "" : title, (defaults & 2) != 0 ? "" : path, false);
    }

    /**
     * Title and path must be non-null; the two longs have no range checks.
     */
    public MediaItem(long duration, long dateModified, String title, String path, boolean isSelected) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.dateModified = dateModified;
        this.isSelected = isSelected;
    }
}
