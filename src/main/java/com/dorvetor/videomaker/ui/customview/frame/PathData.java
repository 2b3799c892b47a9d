/*
 * Parcelable value holding an image's position string and its URL, so a collage cell can be
 * written to and read back from a Parcel.
 */
package com.dorvetor.videomaker.ui.customview.frame;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class PathData implements Parcelable {
    /**
     * Creator that rebuilds a PathData from a Parcel.
     */
    public static final Parcelable.Creator<PathData> CREATOR = new PathDataCreator();
    public final String imageUrl;
    public final String position;

    public PathData(String position, String imageUrl) {
        this.position = position;
        this.imageUrl = imageUrl;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathData)) {
            return false;
        }
        PathData pathData = (PathData) obj;
        // Null-safe comparison of both fields.
        if (Intrinsics.areEqual(this.position, pathData.position) && Intrinsics.areEqual(this.imageUrl, pathData.imageUrl)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines both fields with multiplier 31, position weighted first.
        return this.imageUrl.hashCode() + (this.position.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("PathData(position=").append(this.position).append(", imageUrl=").append(this.imageUrl).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as position and then imageUrl; createFromParcel reads them in that
        // same order, so both methods have to change together.
        parcel.writeString(this.position);
        parcel.writeString(this.imageUrl);
    }

    public static final class PathDataCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes position
            // and the second becomes imageUrl.
            return new PathData(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PathData[size];
        }
    }
}
