/*
 * Describes one video: a title, a file path, a duration, a selected flag and a last-modified
 * value. It can travel in an Android Parcel, and VideoAlbum writes and reads it inline. The parcel
 * order is title, path, duration, flag as an int, then dateModified. Only the duration, path and
 * title have getters.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem implements Parcelable {

    public static final Parcelable.Creator<VideoItem> CREATOR = new Creator();

    private String title;
    private String path;

    private final long duration;
    private boolean isSelected;
    private long dateModified;

    /**
     * The constructor takes its arguments in a different order from the parcel layout, so
     * createFromParcel reads into named locals first and then passes them in constructor order.
     */
    public VideoItem(long duration, long dateModified, String title, String path, boolean isSelected) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.isSelected = isSelected;
        this.dateModified = dateModified;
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

    public static final class Creator implements Parcelable.Creator<VideoItem> {
        @Override // android.os.Parcelable.Creator
        public final VideoItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            String path = parcel.readString();
            long duration = parcel.readLong();
            // Any non-zero int means selected, matching the 1 or 0 that writeToParcel writes.
            boolean isSelected = parcel.readInt() != 0;
            long dateModified = parcel.readLong();
            return new VideoItem(duration, dateModified, title, path, isSelected);
        }

        @Override // android.os.Parcelable.Creator
        public final VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    }

    public final int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // This write order must stay in step with createFromParcel, and with VideoAlbum, which
        // reads items back to back from the same parcel.
        parcel.writeString(this.title);
        parcel.writeString(this.path);
        parcel.writeLong(this.duration);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeLong(this.dateModified);
    }
}
