/*
 * Immutable, parcelable music record of a name, an integer duration and a thumbnail string, with
 * name and thumbnail required to be non-null. The parcel layout is name, duration, thumbnail, and
 * it is read back in that order.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

public final class MusicInfoItem implements Parcelable {
    public static final Parcelable.Creator<MusicInfoItem> CREATOR = new Creator();

    private final int duration;

    private final String name;

    private final String thumbnail;

    public static final class Creator implements Parcelable.Creator<MusicInfoItem> {
        public MusicInfoItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads happen in name, duration,
            // thumbnail order. A null string fails the constructor's null check.
            return new MusicInfoItem(parcel.readString(), parcel.readInt(), parcel.readString());
        }

        public MusicInfoItem[] newArray(int size) {
            return new MusicInfoItem[size];
        }
    }

    /**
     * Throws before any assignment if name or thumbnail is null. Duration accepts any int,
     * negative values included.
     */
    public MusicInfoItem(String name, int duration, String thumbnail) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.name = name;
        this.duration = duration;
        this.thumbnail = thumbnail;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MusicInfoItem)) {
            return false;
        }
        MusicInfoItem musicInfoItem = (MusicInfoItem) other;
        // Duration is compared as a plain int, and both strings by value.
        if (!Intrinsics.areEqual(this.name, musicInfoItem.name) || this.duration != musicInfoItem.duration || !Intrinsics.areEqual(this.thumbnail, musicInfoItem.thumbnail)) {
            return false;
        }
        return true;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // For example, name hash 2, duration 90 and thumbnail hash 1 give (2 * 31 + 90) * 31 + 1 =
        // 4713.
        return (((this.name.hashCode() * 31) + this.duration) * 31) + this.thumbnail.hashCode();
    }

    public String toString() {
        return new StringBuilder("MusicInfoItem(name=").append(this.name).append(", duration=").append(this.duration).append(", thumbnail=").append(this.thumbnail).append(")").toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.name);
        dest.writeInt(this.duration);
        dest.writeString(this.thumbnail);
    }
}
