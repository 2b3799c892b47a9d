/*
 * Parcelable record of a VideoItem together with a start and end time, all final. The video item
 * is written inline through its own writeToParcel, followed by the two longs. Creator rebuilds the
 * item with VideoItem.CREATOR and then reads both longs, so the two sides must stay in the same
 * order.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DataVideoCut implements Parcelable {
    private final VideoItem videoItem;
    private final long startTime;
    private final long endTime;

    public DataVideoCut(VideoItem videoItem, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        this.videoItem = videoItem;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final VideoItem getVideoItem() {
        return videoItem;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The item is written inline, with no class name recorded, so the read side must call
        // VideoItem.CREATOR directly rather than a generic Parcelable read.
        this.videoItem.writeToParcel(dest, flags);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    public static final Parcelable.Creator<DataVideoCut> CREATOR = new Creator();

    public final static class Creator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the VideoItem is read first, then
            // startTime, then endTime.
            return new DataVideoCut(VideoItem.CREATOR.createFromParcel(parcel), parcel.readLong(), parcel.readLong());
        }

        public Object[] newArray(int i) {
            return new DataVideoCut[i];
        }
    }
}
