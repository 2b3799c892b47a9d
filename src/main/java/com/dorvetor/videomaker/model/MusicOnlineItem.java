/*
 * Immutable description of an online track: a file name, a duration and a string resource id for a
 * localized title. Values are set once in the constructor, compared field by field, and carried
 * across a Parcel by writeToParcel and Creator in the same order.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class MusicOnlineItem implements Parcelable {

    @NonNull private final String name;
    private final int duration;
    private final int localizedId;

    public int getDuration() {
        return duration;
    }

    public int getLocalizedId() {
        return localizedId;
    }

    @NonNull
    public String getFileName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        return "MusicOnlineItem(name=" + name + ", duration=" + duration + ", localizedId=" + localizedId + ")";
    }

    public MusicOnlineItem(@NonNull String name, int duration, int localizedId) {
        this.name = name;
        this.duration = duration;
        this.localizedId = localizedId;
    }

    @NonNull
    public static final Parcelable.Creator<MusicOnlineItem> CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MusicOnlineItem)) {
            return false;
        } else {
            MusicOnlineItem that = (MusicOnlineItem) other;
            // All three fields must match, in line with hashCode, which mixes the same three.
            if (!this.name.equals(that.name)) {
                return false;
            } else if (this.duration != that.duration) {
                return false;
            } else return this.localizedId == that.localizedId;
        }
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + duration;
        result = 31 * result + localizedId;
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order name, duration, localizedId must stay identical to the reads in Creator.
        dest.writeString(name);
        dest.writeInt(duration);
        dest.writeInt(localizedId);
    }

    public static final class Creator implements Parcelable.Creator<MusicOnlineItem> {
        @NonNull
        @Override
        public MusicOnlineItem createFromParcel(@NonNull Parcel in) {
            // Reads name, duration and localizedId in the order writeToParcel writes them.
            return new MusicOnlineItem(in.readString(), in.readInt(), in.readInt());
        }

        @NonNull
        @Override
        public MusicOnlineItem[] newArray(int size) {
            return new MusicOnlineItem[size];
        }
    }
}
